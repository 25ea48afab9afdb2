/*
 * Activity extension properties for the settings screen's toolbar and its title text, each found
 * by id when read.
 */
package kotlinx.android.synthetic.main.pengaturan_activity

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import id.jalsano.feature_pengaturan.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.txt_toolbar_title: TextView get() = findViewById(R.id.txt_toolbar_title)
