/*
 * Creates view bindings by reflection from a screen's generic superclass and keeps them in a
 * nullable holder that a lifecycle observer empties on destroy. createBinding uses the
 * three-argument inflate when a parent is supplied and the one-argument inflate otherwise;
 * bindLifecycle attaches the owner to the inflated root.
 */
package com.obrenia.music.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Holds a screen's binding once it is inflated. */
class BindingDelegate<VB : ViewBinding> {
    var binding: VB? = null

    /**
     * Throws IllegalStateException while no binding is held, which is both before setValue and
     * after BindingClearer has emptied the holder.
     */
    fun getValue(): VB = checkNotNull(binding) { "binding read before it was inflated" }

    fun setValue(value: VB) {
        binding = value
    }
}

/** The inflater a binding's static inflate(LayoutInflater) is called with. */
class BindingInflater(val layoutInflater: LayoutInflater, val parent: ViewGroup? = null)

/** Drops a fragment's binding when its view is destroyed. */
class BindingClearer(private val holder: BindingDelegate<*>) : DefaultLifecycleObserver {
    /**
     * Runs on ON_DESTROY of whichever lifecycle this observer is added to; getValue throws from
     * then on until a new binding is set.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        holder.binding = null
    }
}

object BindingHelper {

    /**
     * Inflates the binding class that [owner]'s class (or its nearest generic superclass) names as
     * its ViewBinding type argument, through that class's static inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> createBinding(owner: Any, inflater: BindingInflater): VB {
        // Only type arguments that are plain classes count, so a type variable is passed over and
        // the walk moves up a level; a class declared on BaseBindingActivity<ActivityHomeBinding>
        // finds ActivityHomeBinding at the first step.
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val bindingClass = generic.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null && inflater.parent != null) {
                    // attachToParent is false: the parent supplies only layout parameters, and the
                    // caller adds the root itself.
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater.layoutInflater, inflater.parent, false) as VB
                }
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
