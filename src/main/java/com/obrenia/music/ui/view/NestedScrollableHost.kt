/*
 * Wraps a single scrollable child inside a `ViewPager2` so that drags the child can handle are not
 * taken by the pager. It never intercepts touches itself. Instead it toggles
 * `requestDisallowInterceptTouchEvent` on its parent, which passes up the view hierarchy. On down
 * it claims the gesture; on move, once past the touch slop, it decides by the dominant axis and by
 * whether the child can still scroll that way.
 */
package com.obrenia.music.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only the first child is consulted.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parents to the nearest `ViewPager2`, or returns null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // The sign is flipped because a positive finger delta (right or down) scrolls content back
        // toward its start, which is direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // With no pager above, or a child that cannot scroll either way, touches are left entirely
        // to the normal dispatch.
        val orientation = parentViewPager?.orientation ?: return
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            return
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            parent?.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Movement along the pager's axis is weighted half as much
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) 0.5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // For a horizontal pager this is true when vertical movement dominates, and the
                // parent is then allowed to intercept. Example: dx = 40 and dy = 10 give scaledDx
                // 20 and scaledDy 10, so the child keeps the gesture if it can scroll in that
                // direction.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
