/*
 * The pool choice depends only on the model class; none of the other arguments affects the answer.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier

/**
 * The test the setup blocks make before registering a model's layout: an interface model type
 * goes to the adapter's interface pool, a class to its type pool.
 */
object RecyclerSetupHelper {
    /**
     * This reads the class's modifier bits: an interface gives true, and any class, abstract or
     * not, gives false.
     */
    @JvmStatic
    fun isSingleType(adapter: BindingAdapter, receiverName: String, recyclerView: RecyclerView, name: String, model: Class<*>): Boolean =
        Modifier.isInterface(model.modifiers)
}
