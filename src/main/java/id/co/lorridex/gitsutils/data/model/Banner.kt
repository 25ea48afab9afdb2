package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * A home banner; its id is the id of the news it opens.
 */
data class Banner(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("cover_image")
    val coverImage: String? = null
)
