/*
 * Lazily builds one write-through LiveData for each delegate instance around a stored property.
 */
package preferences

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Exposes a stored preference as a MutableLiveData under the property's name: it starts with the
 * stored value, and every value set (or posted) on it is written back to the store.
 */
class PrefLiveData<T>(private val stored: ReadWriteProperty<Any?, T>) : ReadOnlyProperty<Any?, MutableLiveData<T>> {

    private var live: MutableLiveData<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
        // The LiveData is made on the first read and reused afterwards; the second check inside
        // the lock stops two first reads that race from making two.
        live?.let { return it }
        synchronized(this) {
            live?.let { return it }
            // The LiveData starts with the value stored at creation; later writes made only
            // through the stored property do not reach it.
            val created = object : MutableLiveData<T>(stored.getValue(thisRef, property)) {
                override fun setValue(value: T) {
                    // The store is written before observers run, so an observer that reads the
                    // stored property sees the new value.
                    stored.setValue(thisRef, property, value)
                    super.setValue(value)
                }
            }
            live = created
            return created
        }
    }
}
