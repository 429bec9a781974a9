// Replaces BasePopupView of XPopup (com.lxj.xpopup.core, not served): a popup laid over the activity's
// window. show() adds it to the decor view over a dimmed backdrop, inflating getImplLayoutId() once and
// calling onCreate(), then onShow(); dismiss() removes it and calls onDismiss(). It is a LifecycleOwner
// that is resumed while shown, so coroutines started on it stop when it is destroyed.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    @JvmField var popupInfo: PopupInfo? = null

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    lateinit var popupImplView: View
        protected set

    private var created = false
    var isShow = false
        private set

    /** The popup content's layout. */
    protected open fun getImplLayoutId(): Int = 0

    /** Where the content sits in the window. */
    protected open val contentGravity: Int get() = Gravity.CENTER

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}

    /** Class names of the fragments the popup adds to its activity; they are removed when it is dismissed. */
    protected open fun getInternalFragmentNames(): MutableList<String>? = null

    private fun info() = popupInfo ?: PopupInfo().also { popupInfo = it }

    private fun hostActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * The popup is attached at once with no show animation, while XPopup animates its popups in.
     */
    open fun show(): BasePopupView {
        if (isShow) return this
        // When no Activity sits behind the context, this stub shows nothing and returns quietly,
        // while XPopup's constructor throws unless the context is an Activity.
        val activity = hostActivity() ?: return this
        if (activity.isFinishing) return this
        if (!created) {
            val layout = getImplLayoutId()
            popupImplView = LayoutInflater.from(context).inflate(layout, this, false)
            val lp = popupImplView.layoutParams as? LayoutParams
                ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.gravity = contentGravity
            addView(popupImplView, lp)
            // Taps on the content stay in the popup; taps outside it may dismiss.
            popupImplView.isClickable = true
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
            created = true
        }
        setBackgroundColor(if (info().hasShadowBg) Color.parseColor("#80000000") else Color.TRANSPARENT)
        isFocusableInTouchMode = true
        val decor = activity.window.decorView as ViewGroup
        (parent as? ViewGroup)?.removeView(this)
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        requestFocus()
        isShow = true
        registry.currentState = Lifecycle.State.RESUMED
        onShow()
        return this
    }

    /**
     * The popup is removed and onDismiss runs straight away, while XPopup first plays a dismiss
     * animation.
     */
    open fun dismiss() {
        if (!isShow) return
        isShow = false
        (parent as? ViewGroup)?.removeView(this)
        registry.currentState = Lifecycle.State.CREATED
        onDismiss()
        info().xPopupCallback?.onDismiss()
        val names = getInternalFragmentNames()
        val fm = (hostActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
        if (names != null && fm != null && !fm.isStateSaved) {
            val gone = fm.fragments.filter { it.javaClass.simpleName in names }
            if (gone.isNotEmpty()) fm.beginTransaction().apply { gone.forEach { remove(it) } }.commitNowAllowingStateLoss()
        }
        if (info().isDestroyOnDismiss) {
            registry.currentState = Lifecycle.State.DESTROYED
            removeAllViews()
            created = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && info().isDismissOnTouchOutside) dismiss()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShow) {
            if (info().isDismissOnBackPressed) dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
