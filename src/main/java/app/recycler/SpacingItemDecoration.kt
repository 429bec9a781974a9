/*
 * Sets per-item offsets so that children of linear, grid and staggered-grid RecyclerViews are
 * separated by one fixed pixel gap, with includeStart and includeEnd deciding whether outer edges
 * also get it. getItemOffsets first works out edge flags and span data from the layout manager,
 * then settles layoutType, a public field that persists between calls. Non-grid linear layouts,
 * and grids whose layoutType matches their orientation, take a short path that pads one side of
 * each item. Staggered grids and the other grids split the gap across spans and groups, so
 * neighbouring offsets add up to one gap.
 */
package app.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.roundToInt
import kotlin.math.ceil

class SpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Gap in pixels, 1 px until setSpacingDp converts a dp value.
     */
    private var spacing = 1
    /**
     * 1 gives horizontal-list offsets, 2 vertical-list offsets and 3 offsets on both axes. Only
     * non-grid linear and staggered managers overwrite it; a grid uses whatever value is stored.
     */
    var layoutType = 2
    var includeStart = false
    var includeEnd = false

    /**
     * @param spacing dp
     */
    fun setSpacingDp(spacing: Int) {
        // Scales dp by screen density and rounds to nearest: 8 dp at density 2.75 gives 22 px.
        this.spacing =
            (context.resources.displayMetrics.density * spacing).roundToInt()

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager ?: return
        //获取childView当前位置
        val holder = parent.getChildViewHolder(view)
        // -1 means the holder is not bound to an adapter item, and outRect is then left as
        // RecyclerView passed it.
        val position = holder?.absoluteAdapterPosition ?: -1
        if (position == -1) {
            return
        }
        var spacing = this.spacing
        var orientation = 1
        var reverseLayout = false
        //不同布局 reverseLayout的获取方法
        when (layoutManager) {
            is LinearLayoutManager -> {
                reverseLayout =
                    (layoutManager as LinearLayoutManager).reverseLayout
            }
            is StaggeredGridLayoutManager -> {
                reverseLayout =
                    (layoutManager as StaggeredGridLayoutManager).reverseLayout
            }
        }
        var spanCount = 0
        var spanGroupCount = 0
        var spanIndex = 0
        var spanGroupIndex = 0
        //项目总个数
        val itemCount = layoutManager.itemCount
        var isStartEdge = false
        var isEndEdge = false
        var isTopEdge = false
        var isBottomEdge = false
        //判断当前项目是否位于各边缘
        if (layoutManager is StaggeredGridLayoutManager) {
            val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
            spanCount = staggeredGridLayoutManager.spanCount
            //从1开始的位置
            val firstPosition = position + 1
            val childView = layoutManager.findViewByPosition(position)
            if (childView != null) {
                //该项目所在的span
                val span =
                    (childView.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                spanIndex = span + 1
                if (staggeredGridLayoutManager.orientation == RecyclerView.VERTICAL) {
                    isStartEdge = spanIndex == 1
                    isEndEdge = spanIndex == spanCount
                    isTopEdge = if (reverseLayout) firstPosition > itemCount - spanCount else firstPosition <= spanCount
                    isBottomEdge = if (reverseLayout) firstPosition <= spanCount else firstPosition > itemCount - spanCount
                } else {
                    isStartEdge = firstPosition <= spanCount
                    isEndEdge = firstPosition > itemCount - spanCount
                    isTopEdge = if (reverseLayout) spanIndex == spanCount else spanIndex == 1
                    isBottomEdge = if (reverseLayout) spanIndex == 1 else spanIndex == spanCount
                }
            }
        } else if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as GridLayoutManager
            spanCount = gridLayoutManager.spanCount
            //该项目所在组
            spanGroupIndex = GridLayoutManager.DefaultSpanSizeLookup().getSpanGroupIndex(position, spanCount)
            val spanSize = GridLayoutManager.DefaultSpanSizeLookup().getSpanGroupIndex(itemCount - 1, spanCount)
            //当前项目在一组内的索引
            val positionInGroup = position % spanCount + 1
            if (gridLayoutManager.orientation == RecyclerView.VERTICAL) {
                isStartEdge = positionInGroup == 1
                isEndEdge = positionInGroup == spanCount
                isTopEdge =
                    if (reverseLayout) spanGroupIndex == spanSize else (position + 1 <= spanCount && spanGroupIndex == GridLayoutManager.DefaultSpanSizeLookup().getSpanGroupIndex(position - 1, spanCount))
                isBottomEdge =
                    if (reverseLayout) ((position + 1 <= spanCount) && (spanGroupIndex == GridLayoutManager.DefaultSpanSizeLookup().getSpanGroupIndex(position - 1, spanCount))) else spanGroupIndex == spanSize
            } else {
                isStartEdge = spanGroupIndex == 0
                isEndEdge = spanGroupIndex == spanSize
                isTopEdge = if (reverseLayout) positionInGroup == spanCount else positionInGroup == 1
                isBottomEdge = if (reverseLayout) positionInGroup == 1 else positionInGroup == spanCount
            }
        } else {
            //线性布局
            if (layoutManager is LinearLayoutManager) {
                // In a vertical list every item touches both sides; only the first and last touch
                // top and bottom, swapped by reverseLayout.
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    isStartEdge = true
                    isEndEdge = true
                    isTopEdge = if (reverseLayout) position + 1 == itemCount else position + 1 == 1
                    isBottomEdge = if (reverseLayout) position + 1 == 1 else position + 1 == itemCount
                } else {
                    isStartEdge = position + 1 == 1
                    isEndEdge = position + 1 == itemCount
                    isTopEdge = true
                    isBottomEdge = true
                }
            }
        }
        if (layoutManager !is GridLayoutManager && layoutManager is LinearLayoutManager) {
            val linearManager = layoutManager as LinearLayoutManager
            val isVertical = linearManager.orientation == RecyclerView.VERTICAL
            layoutType = if (isVertical) {
                //线性纵向
                2
            } else {
                1
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            layoutType = 3
        }
        // Grids take this path when vertical with layoutType 2 or horizontal with 1; staggered
        // grids and the other grids go on to the span split. A layoutType outside 1–3 here matches
        // no branch and returns with no offsets.
        if (layoutType != 3 &&
            (!(layoutManager is GridLayoutManager && (layoutManager as GridLayoutManager).orientation == RecyclerView.HORIZONTAL && layoutType == 2) &&
                    !(layoutManager is GridLayoutManager && (layoutManager as GridLayoutManager).orientation == RecyclerView.VERTICAL && layoutType == 1))
        ) {
            when (layoutType) {
                2 -> {
                    val left = 0
                    val right = 0
                    // Each item carries the gap below it, except the last unless includeEnd; the
                    // first gets a top gap only with includeStart. With spacing 16, both flags off
                    // and 3 items, the bottoms are 16, 16 and 0. reverseLayout moves the gap above
                    // each item.
                    val top: Int =
                        if (if (reverseLayout) (includeEnd && isTopEdge) || !isTopEdge else includeStart && isTopEdge) spacing else 0
                    val bottom: Int =
                        if (if (reverseLayout) includeStart && isBottomEdge else (includeEnd && isBottomEdge) || !isBottomEdge) spacing else 0
                    // The indexed assignment calls Rect.set(left, top, right, bottom).
                    outRect[left, top, right] = bottom
                }
                1 -> {
                    // The gap goes to each item's right except at the end edge unless includeEnd,
                    // and to the first item's left only with includeStart; reverseLayout is
                    // ignored.
                    val left: Int =
                        if (includeStart && isStartEdge) spacing else 0
                    val right: Int =
                        if ((includeEnd && isEndEdge) || !isEndEdge) spacing else 0
                    val top = 0
                    val bottom = 0
                    outRect[left, top, right] = bottom
                }
            }
            return
        }
        orientation = when (layoutManager) {
            is GridLayoutManager -> {
                (layoutManager as GridLayoutManager).orientation
            }
            is StaggeredGridLayoutManager -> {
                (layoutManager as StaggeredGridLayoutManager).orientation
            }
            else -> RecyclerView.VERTICAL
        }
        spanCount = when (layoutManager) {
            is GridLayoutManager -> {
                (layoutManager as GridLayoutManager).spanCount
            }
            is StaggeredGridLayoutManager -> {
                (layoutManager as StaggeredGridLayoutManager).spanCount
            }
            else -> 1 // 线性布局列数为1
        }
        // Group count: the last group index plus one for a grid, or ceil(itemCount / spanCount)
        // for a staggered grid (10 items in 3 spans give 4).
        spanGroupCount = when {
            layoutManager is GridLayoutManager -> {
                val itemCount = state.itemCount
                val lastItemPosition = itemCount - 1
                val spanSize = GridLayoutManager.DefaultSpanSizeLookup().getSpanGroupIndex(lastItemPosition, spanCount) + 1 // 列数或行数
                spanSize
            }
            layoutManager is StaggeredGridLayoutManager -> {
                ceil((state.itemCount.toFloat() / spanCount).toDouble()).toInt()  // 列数或行数
            }
            else -> {
                1 // 对于 LinearLayoutManager，没有列数或行数
            }
        }
        spanIndex = when (layoutManager) {
            is GridLayoutManager -> {
                position % spanCount
            }
            is StaggeredGridLayoutManager -> {
                // 获取跨度索引
                val childView = layoutManager.findViewByPosition(position) ?: return
                val layoutParams =
                    childView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                layoutParams.spanIndex
            }
            else -> {
                0 // 对于 LinearLayoutManager，没有跨度索引
            }
        }
        spanGroupIndex = when (layoutManager) {
            is GridLayoutManager -> {
                // 当前项目所在组的索引
                GridLayoutManager.DefaultSpanSizeLookup().getSpanGroupIndex(position, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                // This equals position / spanCount if items fill spans in order: position 7 with 3
                // spans gives ceil(8/3) - 1 = 2.
                ceil(((position + 1).toFloat() / spanCount).toDouble()).toInt() - 1 // 对于 StaggeredGridLayoutManager，计算所在组的索引
            }
            else -> {
                0 // 对于 LinearLayoutManager，组索引为 0
            }
        }
        val spanOffset: Int
        val spanStart: Int
        // Splits the gap across spans so that neighbours add up to one gap. Outer edges count when
        // the layout is vertical with includeEnd or horizontal with includeStart: spacing 12 over
        // 3 spans then gives start/end of 12/4, 8/8 and 4/12. Otherwise the split is 0/8, 4/4 and
        // 8/0.
        if (includeEnd && orientation == RecyclerView.VERTICAL) {
            spanOffset = spanIndex * spacing / spanCount
            spanStart = spacing - spanOffset
        } else if (!includeStart || orientation != RecyclerView.HORIZONTAL) {
            spanOffset = spanIndex * spacing / spanCount
            spanStart = spanOffset
        } else {
            spanOffset = spanIndex * spacing / spanCount
            spanStart = spacing - spanOffset
        }
        val spanEnd = if (includeEnd && orientation == RecyclerView.VERTICAL) {
            (spanIndex + 1) * spacing / spanCount
        } else if (includeStart && orientation == RecyclerView.HORIZONTAL) {
            (spanIndex + 1) * spacing / spanCount
        } else {
            spacing - (spanIndex + 1) * spacing / spanCount
        }
        val groupStart: Int
        // A staggered grid gives the full gap only before top-edge items (vertical, with
        // includeStart) or start-edge items (horizontal, with includeEnd). A grid splits it across
        // groups: with outer edges, spacing 12 and 4 groups, before/after is 12/3, 9/6, 6/9 and
        // 3/12; without them it is 0/9, 3/6, 6/3 and 9/0. reverseLayout swaps the two formulas.
        if (layoutManager is StaggeredGridLayoutManager) {
            groupStart = if (orientation == RecyclerView.VERTICAL
            ) if (isTopEdge && includeStart) spacing else 0
            else if (isStartEdge && includeEnd) spacing else 0
        } else {
            groupStart = if ((includeStart && orientation == RecyclerView.VERTICAL) || (includeEnd && orientation == RecyclerView.HORIZONTAL)) {
                if (reverseLayout) {
                    (spanGroupIndex + 1) * spacing / spanGroupCount
                } else {
                    spacing - spanGroupIndex * spacing / spanGroupCount
                }
            } else {
                if (reverseLayout) {
                    spacing - (spanGroupIndex + 1) * spacing / spanGroupCount
                } else {
                    spanGroupIndex * spacing / spanGroupCount
                }
            }
        }
        // From here spacing holds the offset after the item along the main axis. A staggered grid
        // drops it for bottom-edge or end-edge items when the flag is off.
        if (layoutManager is StaggeredGridLayoutManager) {
            spacing = if (orientation == RecyclerView.VERTICAL
            ) if (isBottomEdge && !includeStart) 0 else spacing else if (isEndEdge && !includeEnd) 0 else spacing
        } else {
            spacing = if ((includeStart && orientation == RecyclerView.VERTICAL) || (includeEnd && orientation == RecyclerView.HORIZONTAL)) {
                if (reverseLayout) {
                    spacing - spanGroupIndex * spacing / spanGroupCount
                } else {
                    (spanGroupIndex + 1) * spacing / spanGroupCount
                }
            } else {
                if (reverseLayout) {
                    spanGroupIndex * spacing / spanGroupCount
                } else {
                    spacing - (spanGroupIndex + 1) * spacing / spanGroupCount
                }
            }
        }
        // A mismatched grid gets gaps on one axis only: layoutType 1 pads left and right, 2 pads
        // top and bottom. Any other value pads all four sides, with the axes swapped for
        // horizontal layouts.
        if (layoutType == 1) {
            outRect[spanStart, 0, spanEnd] = 0
        } else if (layoutType == 2) {
            outRect[0, spanStart, 0] = spanEnd
        } else {
            if (orientation == RecyclerView.VERTICAL) {
                outRect[spanStart, groupStart, spanEnd] = spacing
            } else if (orientation == RecyclerView.HORIZONTAL) {
                outRect[groupStart, spanStart, spacing] = spanEnd
            }
        }
    }


}
