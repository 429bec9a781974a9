/*
 * A no-argument callable that, when invoked, sets six PrefsStore notification-shown flags to true:
 * 13, 10, 8, 9, 11 and 12.
 */
package app.analytics

import app.discover.PrefsStore

object EnableSetTwo : Function0<Unit> {
    override fun invoke() {
        PrefsStore.apply {
            notification13Showed = true
            notification10Showed = true
            notification8Showed = true
            notification9Showed = true
            notification11Showed = true
            notification12Showed = true
        }
    }
}
