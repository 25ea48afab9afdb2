package id.co.lorridex.gitsutils.base

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every remote answer: the prayer host puts its payload in data, the app host in
 * content.
 */
class BaseApiResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("content")
    val content: T? = null
)
