/*
 * Activity extension properties for the kiblat layout: the calibration panel, the direction
 * images, the address and degree texts and the ad banner. Each is resolved with findViewById on
 * every read.
 */
package kotlinx.android.synthetic.main.kiblat_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import id.jalsano.feature_kiblat.R

/**
 * Typed as plain View, so anything beyond View members needs a cast.
 */
val Activity.rel_kiblat_kalibrasi: View get() = findViewById(R.id.rel_kiblat_kalibrasi)
val Activity.img_kiblat_kabahDirection: ImageView get() = findViewById(R.id.img_kiblat_kabahDirection)
val Activity.img_kiblat_normalDirection: ImageView get() = findViewById(R.id.img_kiblat_normalDirection)
val Activity.img_kiblat_kalibrasi: ImageView get() = findViewById(R.id.img_kiblat_kalibrasi)
val Activity.txt_toolbar_title: TextView get() = findViewById(R.id.txt_toolbar_title)
val Activity.txt_kiblat_addressDetail: TextView get() = findViewById(R.id.txt_kiblat_addressDetail)
val Activity.txt_kiblat_compassNotFound: TextView get() = findViewById(R.id.txt_kiblat_compassNotFound)
val Activity.txt_kiblat_kabahDegree: TextView get() = findViewById(R.id.txt_kiblat_kabahDegree)
val Activity.adView: AdView get() = findViewById(R.id.adView)
