/*
 * Each property calls findViewById on the receiving Activity whenever it is read, with no caching.
 * The views resolve only after that activity has set the layout containing these ids. Repeated
 * reads search the view tree again, so code that reads a property often can keep the result in a
 * local variable.
 */
package kotlinx.android.synthetic.main.jadwal_solat_activity

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.gturedi.views.StatefulLayout
import id.co.lorridex.gitsutils.widget.ImageView169
import id.jalsano.feature_jadwal.R

// The views of layout jadwal_solat_activity (split feature_jadwal) that its activity uses.
val Activity.adView: AdView get() = findViewById(R.id.adView)
val Activity.img_jadwalSolat_header: ImageView169 get() = findViewById(R.id.img_jadwalSolat_header)
/**
 * Both schedule-step views are typed as FrameLayout, so only FrameLayout members are available on
 * them without a cast.
 */
val Activity.img_jadwalSolat_nextSchedule: FrameLayout get() = findViewById(R.id.img_jadwalSolat_nextSchedule)
val Activity.img_jadwalSolat_prevSchedule: FrameLayout get() = findViewById(R.id.img_jadwalSolat_prevSchedule)
val Activity.lin_jadwalSolat_dateContainer: LinearLayout get() = findViewById(R.id.lin_jadwalSolat_dateContainer)
val Activity.recycler_jadwalSolat: RecyclerView get() = findViewById(R.id.recycler_jadwalSolat)
val Activity.statelayout: StatefulLayout get() = findViewById(R.id.statelayout)
/**
 * Typed ProgressBar, unlike statelayout above, which is a StatefulLayout.
 */
val Activity.statelayoutJadwal: ProgressBar get() = findViewById(R.id.statelayoutJadwal)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.txt_jadwalSolat_dateHijr: TextView get() = findViewById(R.id.txt_jadwalSolat_dateHijr)
val Activity.txt_jadwalSolat_dateMasehi: TextView get() = findViewById(R.id.txt_jadwalSolat_dateMasehi)
val Activity.txt_jadwalSolat_headerAddress: TextView get() = findViewById(R.id.txt_jadwalSolat_headerAddress)
val Activity.txt_jadwalSolat_headerCountdown: TextView get() = findViewById(R.id.txt_jadwalSolat_headerCountdown)
val Activity.txt_jadwalSolat_headerName: TextView get() = findViewById(R.id.txt_jadwalSolat_headerName)
val Activity.txt_jadwalSolat_headerTime: TextView get() = findViewById(R.id.txt_jadwalSolat_headerTime)
val Activity.txt_jadwalSolat_headerTimeLocale: TextView get() = findViewById(R.id.txt_jadwalSolat_headerTimeLocale)
