/*
 * Holds sign-up fields for Gson; two fields use snake_case JSON keys that differ from their Kotlin
 * names.
 */
package id.co.lorridex.gitsutils.data.model.param

import com.google.gson.annotations.SerializedName

data class RegisterModel(
    val name: String="",
    val email: String="",
    val password: String="",
    @SerializedName("password_confirmation") val repassword: String="",
    @SerializedName("phone_number") val phoneNumber: String=""
)
