package app.analytics

import app.discover.PrefsStore

object EnableSetThree : Function0<Unit> {
    override fun invoke() {
        // Marks notifications 6, 8, 9, 10, 11 and 13 as already shown.
        PrefsStore.apply {
            setNotification13Showed(true)
            setNotification11Showed(true)
            setNotification8Showed(true)
            setNotification9Showed(true)
            setNotification10Showed(true)
            setNotification6Showed(true)
        }
    }
}
