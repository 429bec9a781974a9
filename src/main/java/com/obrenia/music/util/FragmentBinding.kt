package com.obrenia.music.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** A fragment's binding, held while the fragment's view exists. */
class FragmentBindingHolder<VB : ViewBinding> {
    var binding: VB? = null
}

/** Drops the held binding when the fragment's view is destroyed, so a new view gets a new binding. */
class BindingClearer(private val holder: FragmentBindingHolder<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        holder.binding = null
    }
}

/** The inflater and the parent a fragment's binding is inflated with. */
class FragmentBindingInflater(val layoutInflater: LayoutInflater, val container: ViewGroup?)

object FragmentBindingHelper {

    /**
     * Inflates the binding class that [owner]'s class (or its nearest generic superclass) names as
     * its ViewBinding type argument, through its static inflate(LayoutInflater, ViewGroup, boolean),
     * not attached to the parent.
     */
    fun createBinding(owner: Any, inflater: FragmentBindingInflater): ViewBinding {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val bindingClass = generic.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater.layoutInflater, inflater.container, false) as ViewBinding
                }
            }
            type = type.superclass
        }
        error("no ViewBinding type argument on ${owner.javaClass.name}")
    }
}
