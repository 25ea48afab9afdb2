/*
 * Extension properties on View rather than Activity for the profile layout's views. Each one
 * searches the receiver's subtree, so it resolves on any view whose subtree contains these ids.
 * Every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.profile_fragment.view

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import id.gits.gitsmvvmkotlin.R

val View.tv_uname: TextView get() = findViewById(R.id.tv_uname)
val View.tv_email: TextView get() = findViewById(R.id.tv_email)
val View.imgv_profile: ImageView get() = findViewById(R.id.imgv_profile)
val View.progbar_profile: ProgressBar get() = findViewById(R.id.progbar_profile)
val View.swipe_profile: SwipeRefreshLayout get() = findViewById(R.id.swipe_profile)
val View.lin_logout: LinearLayout get() = findViewById(R.id.lin_logout)
