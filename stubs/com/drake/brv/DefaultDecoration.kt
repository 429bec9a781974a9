// Replaces DefaultDecoration of BRV (com.drake.brv, not served): an item decoration that leaves a gap of a
// set size between items (optionally before the first and after the last) and fills it with a colour.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation: Int = RecyclerView.VERTICAL
    var startVisible = false
    var endVisible = false
    private var size = 1
    private val paint = Paint().apply { color = 0 }

    /** Divider thickness; with [dp] true the width is in dp. */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics).toInt() else width
    }

    /** The app's names for the same settings: 1 a horizontal list, 2 a vertical one, 3 a grid. */
    var layoutType: Int
        get() = if (orientation == RecyclerView.HORIZONTAL) 1 else if (orientation == RecyclerView.VERTICAL) 2 else 3
        set(value) {
            orientation = if (value == 1) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        }
    var includeStart: Boolean
        get() = startVisible
        set(value) { startVisible = value }
    var includeEnd: Boolean
        get() = endVisible
        set(value) { endVisible = value }

    /** Gap in dp. */
    @set:JvmName("putSpacingDp")
    var spacingDp: Int = 1
        set(value) {
            field = value
            setDivider(value, true)
        }

    fun setSpacingDp(dp: Int) {
        spacingDp = dp
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation?.let { it == RecyclerView.VERTICAL } ?: (orientation == RecyclerView.VERTICAL)
        val first = position < span
        val last = position >= count - ((count - 1) % span + 1)
        val before = if (first && startVisible) size else 0
        val after = if (!last || endVisible) size else 0
        if (vertical) outRect.set(0, before, if (span > 1 && (position % span) != span - 1) size else 0, after)
        else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}
