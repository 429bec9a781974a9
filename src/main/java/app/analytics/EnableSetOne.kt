package app.analytics

import app.discover.PrefsStore

object EnableSetOne : Function0<Unit> {
    override fun invoke() {
        // Marks notifications 6, 8, 9, 10, 11 and 14 as already shown.
        PrefsStore.apply {
            setNotification14Showed(true)
            setNotification8Showed(true)
            setNotification9Showed(true)
            setNotification10Showed(true)
            setNotification11Showed(true)
            setNotification6Showed(true)
        }
    }
}
