/*
 * Actions the registration screen exposes: submitting, plus the two password reveal toggles.
 */
package id.gits.auth.register

interface RegisterUserActionListener {

    fun doRegister()

    fun showPassword()

    fun showRepassword()

}
