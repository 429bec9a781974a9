package app.analytics

import app.discover.PrefsStore

object EnableSetFive : Function0<Unit> {
    override fun invoke() {
        // Same set as EnableSetThree (6, 8–11, 13), in a different order.
        PrefsStore.apply {
            setNotification13Showed(true)
            setNotification10Showed(true)
            setNotification8Showed(true)
            setNotification9Showed(true)
            setNotification11Showed(true)
            setNotification6Showed(true)
        }
    }
}
