// Replaces BindingAdapter of BRV (com.drake.brv, not served): a RecyclerView adapter that maps each model's
// type to a layout (addType), inflates that layout, binds it through the onBind block, routes clicks on the
// registered view ids to onClick blocks, and keeps header and footer models around the list models.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout chooser per model class (exact class match). */
    val typePool = TypePool()

    /** Layout chooser per interface (any model implementing it). */
    val interfacePool = TypePool()

    /**
     * Model type to layout chooser. Keys are the model's KType or its KClass; a chooser is any
     * two-argument function (model, position) whose result is the layout id.
     */
    class TypePool : LinkedHashMap<KType, Any.(Int) -> Int>() {
        fun put(key: KClass<*>, value: Function2<*, *, *>) = set(ClassType(key), value)

        @JvmName("putChooser")
        fun put(key: KType, value: Function2<*, *, *>) = set(key, value)

        @Suppress("UNCHECKED_CAST")
        operator fun set(key: KType, value: Function2<*, *, *>) {
            val chooser = value as Function2<Any?, Any?, Any?>
            super.put(key) { position -> chooser(this, position) as Int }
        }
    }

    private class ClassType(override val classifier: KClassifier) : KType {
        override val arguments: List<KTypeProjection> get() = emptyList()
        override val isMarkedNullable: Boolean get() = false
        override val annotations: List<Annotation> get() = emptyList()
        override fun equals(other: Any?) = other is KType && other.classifier == classifier
        override fun hashCode() = classifier.hashCode()
    }

    var rv: RecyclerView? = null
        private set

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    inline fun <reified M> addType(layout: Int) {
        addType<M> { layout }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        if (Modifier.isInterface(M::class.java.modifiers)) {
            interfacePool[typeOf<M>()] = block
        } else {
            typePool[typeOf<M>()] = block
        }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Runs [block] when a view with one of [ids] in an item (or the item itself) is clicked. */
    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        // The block runs on every click here, whereas BRV's onClick throttles quick repeat clicks
        // and leaves unthrottled clicks to onFastClick.
        for (id in ids) clickListeners[id] = block
    }

    fun onClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    @JvmName("onClickAll")
    fun onClick(ids: IntArray, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block
    }

    fun onLongClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) longClickListeners[id] = block
    }

    // ---- models, headers, footers ----

    private var _models: MutableList<Any?>? = null

    /** The list models; setting replaces them and refreshes the list. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = when (value) {
                null -> null
                is ArrayList -> value
                else -> value.toMutableList()
            }
            notifyDataSetChanged()
        }

    /** The list models as a mutable list (empty when none were set). */
    @Suppress("UNCHECKED_CAST")
    var mutable: MutableList<Any?>
        get() = _models ?: mutableListOf<Any?>().also { _models = it }
        set(value) {
            models = value
        }

    private var _headers: MutableList<Any?> = mutableListOf()
    private var _footers: MutableList<Any?> = mutableListOf()

    /** The header models shown before the list models; setting replaces them and refreshes the list. */
    var headers: List<Any?>
        get() = _headers
        set(value) {
            _headers = value.toMutableList()
            notifyDataSetChanged()
        }
    var footers: List<Any?>
        get() = _footers
        set(value) {
            _footers = value.toMutableList()
            notifyDataSetChanged()
        }

    val headerCount get() = headers.size

    /** Adapter positions of the checked models, kept in step when models are inserted. */
    val checkedPosition = mutableListOf<Int>()
    val footerCount get() = footers.size
    val modelCount get() = _models?.size ?: 0

    /**
     * In this stub the animation argument is ignored and every added header refreshes the whole
     * list with notifyDataSetChanged, whereas BRV animates the insert with notifyItemInserted when
     * animation is true.
     */
    @JvmOverloads
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        if (index == -1) _headers.add(model) else _headers.add(index, model)
        notifyDataSetChanged()
    }

    /**
     * As in addHeader, animation is ignored here and the whole list is refreshed, unlike BRV,
     * which animates the insert when animation is true.
     */
    @JvmOverloads
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        if (index == -1) _footers.add(model) else _footers.add(index, model)
        notifyDataSetChanged()
    }

    fun removeHeader(model: Any?) {
        if (_headers.remove(model)) notifyDataSetChanged()
    }

    fun removeFooter(model: Any?) {
        if (_footers.remove(model)) notifyDataSetChanged()
    }

    /** Appends [list] to the models (or sets them when there were none). */
    @JvmOverloads
    fun addModels(list: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (list.isNullOrEmpty()) return
        val target = mutable
        val start = headerCount + if (index == -1) target.size else index
        if (index == -1) target.addAll(list) else target.addAll(index, list)
        // The insert is always announced as a range insert here, whatever animation is, whereas
        // BRV refreshes the whole list with notifyDataSetChanged when animation is false.
        notifyItemRangeInserted(start, list.size)
    }

    fun isHeader(position: Int) = position < headerCount
    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> _models!![position - headerCount]
    } as M

    override fun getItemCount() = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position) ?: error("No model at position $position")
        val cls = model.javaClass
        typePool.entries.firstOrNull { (it.key.classifier as? KClass<*>)?.java == cls }?.let {
            return it.value.invoke(model, position)
        }
        interfacePool.entries.firstOrNull { (it.key.classifier as? KClass<*>)?.java?.isInstance(model) == true }?.let {
            return it.value.invoke(model, position)
        }
        error("No layout added (addType) for the model type ${cls.name}")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        private var _data: Any? = null
        /** The item's cached binding (set by the binders that make it once per view). */
        var viewBinding: ViewBinding? = null

        init {
            for ((id, block) in clickListeners) {
                val v: View? = if (itemView.id == id) itemView else itemView.findViewById<View?>(id)
                v?.setOnClickListener { block.invoke(this, id) }
            }
            for ((id, block) in longClickListeners) {
                val v: View? = if (itemView.id == id) itemView else itemView.findViewById<View?>(id)
                v?.setOnLongClickListener { block.invoke(this, id); true }
            }
        }

        internal fun bind(model: Any?) {
            _data = model
            onBind?.invoke(this)
        }

        /** Position among the list models (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The bound model. */
        @get:JvmName("boundModel")
        val model: Any? get() = _data

        /** The item's binding kept on the holder (null until one is made or set). */
        var binding: ViewBinding?
            @JvmName("getCachedBinding") get() = viewBinding
            @JvmName("setCachedBinding") set(value) {
                viewBinding = value
            }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        /** The item's binding of type [B], made once with B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B = bindingOf(B::class.java)

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? =
            try { bindingOf(B::class.java) } catch (e: Exception) { null }

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> bindingOf(cls: Class<B>): B {
            val current = viewBinding
            if (current != null && cls.isInstance(current)) return current as B
            val made = cls.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = made
            return made
        }
    }
}
