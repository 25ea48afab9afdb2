package id.co.lorridex.gitsutils

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listeners that react to a tap on one compound drawable of a TextView.
 */
object DrawableClickListener {

    /**
     * The right drawable: a touch inside it is consumed, and onDrawableClick runs when it ends
     * there. Touches elsewhere, or on a view without a right drawable, go to the view as usual.
     */
    abstract class RightDrawableClickListener(private val view: TextView) : View.OnTouchListener {

        abstract fun onDrawableClick(): Boolean

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val drawable = view.compoundDrawables[2] ?: return false
            if (event.x < view.width - view.paddingRight - drawable.bounds.width()) return false
            return if (event.action == MotionEvent.ACTION_UP) onDrawableClick() else true
        }
    }
}
