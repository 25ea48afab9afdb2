/*
 * Callbacks an implementer provides to handle the next and skip actions.
 */
package id.gits.gitsmvvmkotlin.util

interface GuideViewActionListener {
    fun onClickNext()
    fun onClickSkip()
}
