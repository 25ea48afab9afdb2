/*
 * Shows a full-screen overlay on top of the activity's content. The overlay dims everything except
 * one target view and places a card with a title, a text and two buttons next to it. The Builder
 * gathers the texts, target and dismiss type; build creates the view and fills the card, show
 * posts it into android.R.id.content, and dismiss removes it. onLayout, onDraw and onTouchEvent
 * each recompute the target's bounds through findTargetRect, so the cutout follows where the
 * target currently sits in the window. Button taps go straight to the listener; any other finger
 * lift ends in onTouchEvent, which uses dismissType to decide whether it counts as next.
 */
package id.gits.gitsmvvmkotlin.util

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import id.gits.gitsmvvmkotlin.R

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

/**
 * One step of the guided tour: dims the screen except the target view and shows a title, a text
 * and the Lewati (skip) and Lanjut (next) buttons, which go to the [GuideViewActionListener].
 * A tap on the dismiss area (the target, or outside the box) counts as "next".
 */
class GuideView private constructor(
    context: Context,
    private val target: View?,
    private val dismissType: DismissType,
    private val listener: GuideViewActionListener
) : FrameLayout(context) {

    /**
     * Card holding the title, the text and the button row. FrameLayout measures it at
     * wrap_content, and onLayout then moves it away from its default top-left place.
     */
    private val box = LinearLayout(context)
    private val scrim = Paint().apply { color = Color.parseColor("#B3000000") }
    /**
     * Reused by every findTargetRect call, which returns this same instance, so a caller must read
     * the bounds before the next call rather than keep the object.
     */
    private val targetRect = Rect()

    init {
        // A ViewGroup skips onDraw by default; without this the scrim and the cutout would never
        // be painted.
        setWillNotDraw(false)
        isClickable = true
        box.orientation = LinearLayout.VERTICAL
        box.setBackgroundColor(Color.WHITE)
        val pad = dp(16)
        box.setPadding(pad, pad, pad, pad)
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Converts dp to pixels, truncating: at density 2.75, dp(16) is 44 and dp(8) is 22.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /**
     * Called once from Builder.build; a second call would append another title, text and button
     * row under the first. A null title or content shows as an empty line.
     */
    private fun setTexts(title: String?, content: String?) {
        box.addView(TextView(context).apply {
            text = title
            textSize = 18f
            setTextColor(Color.BLACK)
        })
        box.addView(TextView(context).apply {
            text = content
            setTextColor(Color.DKGRAY)
        })
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            setText(R.string.shell_guide_skip)
            setOnClickListener { listener.onClickSkip() }
        })
        buttons.addView(Button(context).apply {
            setText(R.string.shell_guide_next)
            setOnClickListener { listener.onClickNext() }
        })
        box.addView(buttons)
    }

    /** The target's bounds in this view's coordinates; empty when there is no laid-out target. */
    private fun findTargetRect(): Rect {
        targetRect.setEmpty()
        // A missing, hidden or not yet measured target leaves the rect empty, which makes onDraw
        // dim the whole screen and onLayout centre the card.
        if (target != null && target.isShown && target.width > 0) {
            val t = IntArray(2)
            val me = IntArray(2)
            target.getLocationInWindow(t)
            getLocationInWindow(me)
            // Window coordinates minus the overlay's own give local ones: a target at (40, 300) in
            // the window, with the overlay at (0, 80), gives left 40 and top 220.
            targetRect.set(t[0] - me[0], t[1] - me[1], t[0] - me[0] + target.width, t[1] - me[1] + target.height)
        }
        return targetRect
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val rect = findTargetRect()
        val w = box.measuredWidth
        val h = box.measuredHeight
        // Gravity.center, the only one: the box is centred across the screen, below or above the target.
        val x = (width - w) / 2
        // Worked case with height 1000, card height 200 and dp(8) = 16: a target ending at 600
        // fits below (600 + 200 + 16 = 816 ≤ 1000), so y = 616. A target from 850 to 900 does not
        // fit below, so the card goes above at 850 − 216 = 634, clamped to 0 for targets near the
        // top.
        val y = when {
            rect.isEmpty -> (height - h) / 2
            rect.bottom + h + dp(8) <= height -> rect.bottom + dp(8)
            else -> maxOf(0, rect.top - h - dp(8))
        }
        box.layout(x, y, x + w, y + h)
    }

    override fun onDraw(canvas: Canvas) {
        val rect = findTargetRect()
        // With no cutout the whole overlay is dimmed; otherwise four strips above, below, left and
        // right of the target leave only the target bright.
        if (rect.isEmpty) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrim)
        } else {
            canvas.drawRect(0f, 0f, width.toFloat(), rect.top.toFloat(), scrim)
            canvas.drawRect(0f, rect.bottom.toFloat(), width.toFloat(), height.toFloat(), scrim)
            canvas.drawRect(0f, rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat(), scrim)
            canvas.drawRect(rect.right.toFloat(), rect.top.toFloat(), width.toFloat(), rect.bottom.toFloat(), scrim)
        }
    }

    /**
     * Receives only the touches the card's buttons did not take. Returning true for every event,
     * ACTION_DOWN included, keeps the gesture here so that ACTION_UP arrives and views beneath the
     * overlay get nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val inTarget = findTargetRect().contains(x, y)
            // Card bounds from its last layout, in the same coordinates as the event.
            val inBox = x >= box.left && x < box.right && y >= box.top && y < box.bottom
            val dismiss = when (dismissType) {
                DismissType.targetView -> inTarget
                DismissType.outside -> !inBox
            }
            // A lift outside the dismiss area does nothing.
            if (dismiss) listener.onClickNext()
        }
        return true
    }

    /** Shown over the activity's content once the content in progress has been added. */
    fun show() {
        // Throws ClassCastException when the builder was made with a context that is not an
        // Activity.
        val content = (context as Activity).findViewById<ViewGroup>(android.R.id.content)
        content.post { content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /**
     * When the view is not attached, the cast yields null and nothing happens.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Defaults are no target (full dim, centred card) and dismissal by tapping the target. The
     * texts are copied into the card at build time, so later setter calls do not change a view
     * already built.
     */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var contentText: String? = null
        private var dismissType = DismissType.targetView
        private var targetView: View? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setContentText(contentText: String?) = apply { this.contentText = contentText }

        /** Only Gravity.center exists, which is how the box is placed. */
        fun setGravity(@Suppress("UNUSED_PARAMETER") gravity: Gravity) = this

        fun setDismissType(dismissType: DismissType) = apply { this.dismissType = dismissType }

        fun setTargetView(view: View?) = apply { this.targetView = view }

        fun build(listener: GuideViewActionListener): GuideView =
            GuideView(context, targetView, dismissType, listener).apply { setTexts(title, contentText) }
    }
}
