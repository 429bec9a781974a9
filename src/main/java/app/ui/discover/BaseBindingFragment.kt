package app.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import hc.w_2
import q8.b_2
import q8.c_2
import q8.e_2

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    val bindingHolder: c_2<VB> = c_2()
    var loaded = false
    /**
     * Throws whenever no binding is held. Use it only while the view exists.
     */
    val binding: VB
        get() = bindingHolder.a_5
            ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding is created only when none is held, so a binding that is still held gets
        // reused.
        if (bindingHolder.a_5 == null) {
            val viewBinding = w_2.m(this, e_2(inflater, container))
            w_2.n(viewBinding, this)
            @Suppress("UNCHECKED_CAST")
            bindingHolder.a_5 = viewBinding as VB
            // The observer is tied to the view lifecycle rather than the fragment's own lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(b_2(bindingHolder))
        }
        return bindingHolder.a_5!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loads once, the first time the fragment becomes visible
        if (lifecycle.currentState == Lifecycle.State.STARTED && !loaded) {
            lazyLoad()
            // loaded is set after lazyLoad returns. If lazyLoad throws, loaded stays false and the
            // next resume tries again.
            loaded = true
        }
    }

    abstract fun initView()

    abstract fun lazyLoad()
}
