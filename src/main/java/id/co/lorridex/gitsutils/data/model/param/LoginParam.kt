/*
 * Bundles login fields; strings default to empty and rememberMe to zero.
 */
package id.co.lorridex.gitsutils.data.model.param

data class LoginParam(
    val email: String="",
    val password: String="",
    val fcmToken: String="",
    val rememberMe: Int=0
)
