package com.obrenia.music.util

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.BaseBindingActivity
import java.lang.reflect.ParameterizedType

/** Holds a screen's binding once it is inflated. */
class BindingDelegate<VB : ViewBinding> {
    private var binding: VB? = null

    fun getValue(): VB = checkNotNull(binding) { "binding read before it was inflated" }

    fun setValue(value: VB) {
        binding = value
    }
}

/** The inflater a binding's static inflate(LayoutInflater) is called with. */
class BindingInflater(val layoutInflater: LayoutInflater)

object BindingHelper {

    /**
     * Inflates the binding class that [owner]'s class (or its nearest generic superclass) names as
     * its ViewBinding type argument, through that class's static inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> createBinding(owner: BaseBindingActivity<VB>, inflater: BindingInflater): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val bindingClass = generic.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, inflater.layoutInflater) as VB
                }
            }
            type = type.superclass
        }
        error("no ViewBinding type argument on ${owner.javaClass.name}")
    }

    /** Lets the binding's views find the screen's lifecycle before they are attached. */
    fun bindLifecycle(binding: ViewBinding, owner: LifecycleOwner) {
        binding.root.setViewTreeLifecycleOwner(owner)
    }
}
