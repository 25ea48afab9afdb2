package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * A news article; the dates are "yyyy-MM-dd HH:mm:ss".
 */
data class News(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("cover_image")
    val coverImage: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
