package id.co.lorridex.gitsutils.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Draws the divider between the rows of a vertical list, and above the first or below the last
 * row when asked. A null divider draws nothing.
 */
class DividerItemDecoration(
    private val divider: Drawable?,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && showFirstDivider) outRect.top = d.intrinsicHeight
        if (position < state.itemCount - 1 || showLastDivider) outRect.bottom = d.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (position == 0 && showFirstDivider) {
                val bottom = child.top - params.topMargin
                d.setBounds(left, bottom - d.intrinsicHeight, right, bottom)
                d.draw(c)
            }
            if (position < state.itemCount - 1 || showLastDivider) {
                val top = child.bottom + params.bottomMargin
                d.setBounds(left, top, right, top + d.intrinsicHeight)
                d.draw(c)
            }
        }
    }
}
