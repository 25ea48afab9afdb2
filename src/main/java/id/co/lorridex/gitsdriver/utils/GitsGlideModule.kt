/*
 * Registers an AppGlideModule subclass so Glide's annotation processor generates the app's Glide
 * API.
 */
package id.co.lorridex.gitsdriver.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GitsGlideModule : AppGlideModule()
