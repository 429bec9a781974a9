/*
 * emit creates each event's MutableLiveData on first use under the object's lock, and postValue
 * hands the value to the main thread.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData

enum class LiveEvents {
    CONFIRMATION_DIALOG
}

/** App-wide events: each one is the latest value posted for it, from any thread. */
object LiveEventsManager {

    private val events = HashMap<LiveEvents, MutableLiveData<Any>>()

    @Synchronized
    fun emit(event: LiveEvents, value: Any) {
        events.getOrPut(event) { MutableLiveData() }.postValue(value)
    }
}
