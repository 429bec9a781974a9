/*
 * Adapts a Kotlin function to LiveData's Observer and calls it once for each value delivered.
 */
package observable

import androidx.lifecycle.Observer

/** An Observer that hands each new value to [block]. */
class ValueObserver<T>(private val block: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        block(value)
    }
}
