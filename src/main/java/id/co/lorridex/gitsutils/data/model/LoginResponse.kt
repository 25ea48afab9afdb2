package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * token is the raw token; the repository adds "Bearer " when it sends it.
 */
data class LoginResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("token")
    val token: String? = null
)
