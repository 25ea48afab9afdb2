/*
 * Gson model of one home response holding the banner, hafidz, news and ustadz lists; none has a
 * default, so each can be null.
 */
package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

data class HomeContentDao(
    @SerializedName("banner")
    val listBanner: List<Banner>?,
    @SerializedName("hafidz")
    val lisHafiz: List<Hafiz>?,
    @SerializedName("news")
    val listNews: List<News>?,
    @SerializedName("ustadz")
    val listUstadz: List<Ustadz>?
)
