package app.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.obrenia.music.util.BindingClearer
import com.obrenia.music.util.BindingDelegate
import com.obrenia.music.util.BindingHelper
import com.obrenia.music.util.BindingInflater

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    val bindingHolder: BindingDelegate<VB> = BindingDelegate()
    var loaded = false
    /**
     * Throws whenever no binding is held. Use it only while the view exists.
     */
    val binding: VB
        get() = bindingHolder.binding
            ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding is created only when none is held, so a binding that is still held gets
        // reused.
        if (bindingHolder.binding == null) {
            val viewBinding = BindingHelper.createBinding<VB>(this, BindingInflater(inflater, container))
            BindingHelper.bindLifecycle(viewBinding, this)
            @Suppress("UNCHECKED_CAST")
            bindingHolder.binding = viewBinding as VB
            // The observer is tied to the view lifecycle rather than the fragment's own lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(BindingClearer(bindingHolder))
        }
        return bindingHolder.binding!!.root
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
