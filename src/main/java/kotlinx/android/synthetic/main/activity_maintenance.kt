/*
 * Extension properties on Activity for the maintenance layout's title and OK button; each read
 * runs findViewById again.
 */
package kotlinx.android.synthetic.main.activity_maintenance

import android.app.Activity
import android.widget.Button
import android.widget.TextView

import id.gits.gitsmvvmkotlin.R

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.btn_ok: Button get() = findViewById(R.id.btn_ok)
