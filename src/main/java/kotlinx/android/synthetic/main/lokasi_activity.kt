/*
 * Activity extension properties for the lokasi layout's spinners, progress bars, texts, containers
 * and submit button, each looked up with findViewById when read. LokasiActivityBindingImpl binds
 * the same ids once and holds them in fields instead.
 */
package kotlinx.android.synthetic.main.lokasi_activity

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import id.jalsano.feature_lokasi.R

val Activity.txt_lokasi_compassNotFound: TextView get() = findViewById(R.id.txt_lokasi_compassNotFound)
val Activity.progressProvinces: ProgressBar get() = findViewById(R.id.progressProvinces)
val Activity.progressRegencys: ProgressBar get() = findViewById(R.id.progressRegencys)
val Activity.spinner_provinces: Spinner get() = findViewById(R.id.spinner_provinces)
val Activity.spinner_regencys: Spinner get() = findViewById(R.id.spinner_regencys)
val Activity.txt_lokasi_regencyPlaceholder: TextView get() = findViewById(R.id.txt_lokasi_regencyPlaceholder)
/**
 * Typed View here, while the binding class casts the same id to TextView.
 */
val Activity.img_lokasi_location: View get() = findViewById(R.id.img_lokasi_location)
val Activity.lin_provinces_container: View get() = findViewById(R.id.lin_provinces_container)
val Activity.lin_regencys_container: View get() = findViewById(R.id.lin_regencys_container)
val Activity.btn_lokasi_submit: Button get() = findViewById(R.id.btn_lokasi_submit)
