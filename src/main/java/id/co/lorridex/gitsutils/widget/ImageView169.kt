/*
 * An image view that keeps a 16:9 shape.
 */
package id.co.lorridex.gitsutils.widget

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

/**
 * An image view whose height is always 9/16 of its measured width.
 */
class ImageView169 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is overridden, and integer division truncates: a width of 1080 gives
        // 9720 / 16 = 607.5, so 607.
        setMeasuredDimension(measuredWidth, measuredWidth * 9 / 16)
    }
}
