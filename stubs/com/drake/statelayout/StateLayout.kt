// Replaces StateLayout (com.drake.statelayout, not served): a FrameLayout that shows one of its content,
// loading, empty or error views and runs the blocks the app registers for each state.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pulsemusicplayer.app.R

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set

    /** Layouts shown for the non-content states; 0 falls back to a plain built-in view. */
    var loadingLayout: Int = 0
    var emptyLayout: Int = 0
    var errorLayout: Int = 0

    private val stateViews = HashMap<Status, View>()
    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        loadingLayout = a.getResourceId(R.styleable.StateLayout_loading_layout, 0)
        emptyLayout = a.getResourceId(R.styleable.StateLayout_empty_layout, 0)
        errorLayout = a.getResourceId(R.styleable.StateLayout_error_layout, 0)
        a.recycle()
    }

    fun onRefresh(block: StateLayout.(Any?) -> Unit): StateLayout = apply { onRefresh = block }
    fun onEmpty(block: View.(Any?) -> Unit): StateLayout = apply { onEmpty = block }
    fun onError(block: View.(Any?) -> Unit): StateLayout = apply { onError = block }
    fun onLoading(block: View.(Any?) -> Unit): StateLayout = apply { onLoading = block }
    fun onContent(block: View.(Any?) -> Unit): StateLayout = apply { onContent = block }

    /** Shows the loading view; with [refresh] the registered refresh block runs. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /** Hides every other view and shows the one for [state], then runs that state's block. */
    @JvmOverloads
    fun show(state: Status, tag: Any? = null) {
        status = state
        val shown = if (state == Status.CONTENT) null else stateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = stateViews.containsValue(child)
            child.visibility = when {
                shown == null -> if (isStateView) GONE else VISIBLE
                child === shown -> VISIBLE
                else -> GONE
            }
        }
        val block = when (state) {
            Status.LOADING -> onLoading
            Status.EMPTY -> onEmpty
            Status.ERROR -> onError
            Status.CONTENT -> onContent
        }
        block?.invoke(shown ?: this, tag)
    }

    private fun stateView(state: Status): View = stateViews.getOrPut(state) {
        val res = when (state) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        val view = if (res != 0) {
            LayoutInflater.from(context).inflate(res, this, false)
        } else if (state == Status.LOADING) {
            ProgressBar(context).apply { layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER) }
        } else {
            TextView(context).apply {
                text = if (state == Status.EMPTY) "Nothing here" else "Something went wrong"
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)
            }
        }
        if (state == Status.ERROR) {
            // A tap on the error view asks for the content again (on its content too: a scrolling
            // root turns no tap into a click).
            view.setOnClickListener { showLoading() }
            if (view is android.widget.FrameLayout && view.childCount == 1) view.getChildAt(0).setOnClickListener { showLoading() }
        }
        addView(view)
        view
    }
}
