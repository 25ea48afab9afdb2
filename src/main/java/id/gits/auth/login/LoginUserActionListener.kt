package id.gits.auth.login

/**
 * Interface for handling user action
 */
interface LoginUserActionListener {

	/**
	 * Validates the entered fields, then requests login.
	 */
	fun doLogin()
	/**
	 * Toggles whether the password is shown.
	 */
	fun showPassword()
}
