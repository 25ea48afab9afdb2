/*
 * Small extensions for views. They cover visibility, animated expand and collapse, snackbars,
 * Glide image loading with an optional progress bar, dot indicators for a pager, and a vertical
 * list layout. Expand and collapse work the same way: a ValueAnimator runs over the height for 300
 * ms, and each frame writes layoutParams.height and calls requestLayout. The last frame puts back
 * WRAP_CONTENT, so the view can later resize with its content.
 */
package id.ac.unpad.profolio.util.ext

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import id.co.lorridex.gitsutils.R

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view, growing its height from 0 to its content's. */
fun View.expand() {
    // The view is measured at its parent's exact width with unbounded height, so measuredHeight is
    // its full content height; a parent that is not a View gives width 0.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight
    // The height is set to 0 before the view is made visible, so its first frame does not flash at
    // full size.
    layoutParams.height = 0
    visible()
    ValueAnimator.ofInt(0, targetHeight).apply {
        addUpdateListener {
            // On the last frame the view gets WRAP_CONTENT instead of the pixel value; for a
            // targetHeight of 240 the frames run 0..240, then stay wrap.
            layoutParams.height = if (it.animatedFraction == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else it.animatedValue as Int
            requestLayout()
        }
        duration = 300
        start()
    }
}

/** Shrinks the view's height to 0, then hides it. */
fun View.collapse() {
    // The animation starts from the last measured height, so a view that was never measured goes
    // from 0 to 0 at once.
    ValueAnimator.ofInt(measuredHeight, 0).apply {
        addUpdateListener {
            if (it.animatedFraction == 1f) {
                gone()
                // Height is restored after hiding, so a later expand or visible() shows the view
                // at its natural size.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = it.animatedValue as Int
            }
            requestLayout()
        }
        duration = 300
        start()
    }
}

fun View.showSnackbarDefault(message: String, duration: Int) {
    Snackbar.make(this, message, duration).show()
}

/**
 * Loads a URL or a drawable id through Glide; anything else (such as an empty text or a model's
 * placeholder object) leaves the image empty. [progressBar] is hidden once the load ends either way.
 */
fun ImageView.loadImage(source: Any?, progressBar: ProgressBar? = null, isCircle: Boolean = false) {
    // Only a non-empty String or an Int reaches Glide; every other value becomes a null model.
    val model = when (source) {
        is String -> if (source.isEmpty()) null else source
        is Int -> source
        else -> null
    }
    var request = Glide.with(this).load(model)
    if (isCircle) request = request.apply(RequestOptions.circleCropTransform())
    // Both callbacks return false, so Glide still updates the ImageView itself; they only hide the
    // progress bar.
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            progressBar?.gone()
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            progressBar?.gone()
            return false
        }
    }).into(this)
}

/** Fills the layout with [count] dots; the one at [selectedPosition] is the active one. */
fun LinearLayout.setupViewPagerIndicator(
    count: Int,
    selectedPosition: Int = 0,
    @DrawableRes activeDrawable: Int = R.drawable.libs_indicator_active,
    @DrawableRes inactiveDrawable: Int = R.drawable.libs_indicator_inactive
) {
    removeAllViews()
    // 4 dp in pixels; at density 2.0 this is 8 px on each side, so the dots are 16 px apart.
    val margin = (4 * resources.displayMetrics.density).toInt()
    // A count of 0 leaves the layout empty, and a selectedPosition outside 0 until count leaves
    // every dot inactive.
    for (i in 0 until count) {
        val dot = ImageView(context)
        dot.setImageResource(if (i == selectedPosition) activeDrawable else inactiveDrawable)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, 0, margin, 0)
        addView(dot, params)
    }
}

fun RecyclerView.verticalListStyle() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}
