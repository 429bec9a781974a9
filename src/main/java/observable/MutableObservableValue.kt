/*
 * k and e forward to setValue and observe and keep LiveData's rules: k must run on the main
 * thread, and an observer hears values only while its owner is started.
 */
package observable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A value a screen keeps and its pages watch (edit mode, tab counts): a MutableLiveData whose
 * short names the callers use, k(v) to set it and e(owner, observer) to observe it.
 */
class MutableObservableValue<T> : MutableLiveData<T>() {

    fun k(v: T) {
        value = v
    }

    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
