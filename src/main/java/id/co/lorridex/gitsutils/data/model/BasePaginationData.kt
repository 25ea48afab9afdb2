package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a list; a non-null nextPageUrl means there is another page.
 */
data class BasePaginationData<T>(
    @SerializedName("data")
    val listData: MutableList<T>? = null,
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null
)
