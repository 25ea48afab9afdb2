/*
 * Declares the callback the walkthrough buttons invoke to start authentication.
 */
package id.gits.gitsmvvmkotlin.main.walkthrough

interface WalkthroughUserActionListener {
    fun auth(isLogin: Boolean)
}
