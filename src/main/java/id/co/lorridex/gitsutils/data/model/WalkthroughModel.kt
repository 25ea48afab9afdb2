package id.co.lorridex.gitsutils.data.model

import android.support.annotation.DrawableRes

/**
 * A walkthrough page: a drawable and its text.
 */
data class WalkthroughModel(
    @DrawableRes val image: Int = 0,
    val content: String = ""
)
