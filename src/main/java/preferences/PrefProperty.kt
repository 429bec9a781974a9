/*
 * Turns a getter and a setter on string keys into a delegated property whose key is its own name,
 * so renaming a property moves it to a new key and leaves the old value behind.
 */
package preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored property: getter receives the key, setter receives (key, value). The key is the
 * property's name.
 */
class PrefProperty<T>(
    private val getter: (String) -> T,
    private val setter: Pair<String, T>.() -> Unit,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(property.name to value)
}
