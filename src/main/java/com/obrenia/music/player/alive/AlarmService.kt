/*
 * Restarts itself in a loop. Each start schedules an exact wake-up alarm about 56 seconds later,
 * and that alarm's PendingIntent starts this same service again, for as long as exact alarms are
 * allowed.
 */
package com.obrenia.music.player.alive

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import app.analytics.PushNotifier

class AlarmService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val alarmManager = (getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)

        // From Android 12 (S), exact alarms need a user-granted permission. Earlier versions
        // always allow them.
        val canScheduleExact = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }

        if (canScheduleExact) {
            val flags = PushNotifier.getPendingIntentFlags()
            val pi = PendingIntent.getService(
                this,
                11,
                Intent(this, AlarmService::class.java),
                flags
            )
            // Cancelling the matching PendingIntent first (request code 11, same intent) clears
            // the previous alarm before a new one is set.
            alarmManager.cancel(pi)
            alarmManager.setExactAndAllowWhileIdle(
                android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 56_000,
                pi
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
