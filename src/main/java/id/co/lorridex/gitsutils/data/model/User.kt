/*
 * The signed-in user's profile as getUserProfile returns it; every field may be null.
 */
package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
)
