package id.ac.unpad.profolio.util.ext

import android.content.Context

/** Property form of [getLocaleGMT]; its getter has the same JVM signature, hence its own file. */
val Context.localeGMT: String
    get() = getLocaleGMT()
