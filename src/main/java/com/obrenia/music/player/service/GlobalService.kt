/*
 * Service that shows an ongoing low-importance notification with a custom layout. Its buttons open
 * HomeActivity with an integer "notificationBar" extra that differs per button. The layout and the
 * mapping of buttons to extras depend on AppState.isOrganicUser(). GlobalServiceStarter starts the
 * service only when POST_NOTIFICATIONS is granted, and START_STICKY asks the system to recreate it
 * after a kill. All of onCreate's setup sits in one try, so a failure before startForeground
 * leaves the service started but not in the foreground.
 */
package com.obrenia.music.player.service

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.analytics.PushNotifier
import app.startup.AppState
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R
import app.permission.PermissionRequest

class GlobalService : Service() {

    object GlobalServiceStarter {

        /**
         * Returns quietly when notification permission is missing, and swallows any exception
         * thrown by startService.
         */
        fun startIfPermitted(context: Application) {
            if (!PermissionRequest.isGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
                return
            }
            try {
                context.startService(
                    Intent(
                        context,
                        GlobalService::class.java
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The same string is also the channel's visible name.
     */
    private val channelId = "Music Pulse"
    /**
     * Must be nonzero, because startForeground rejects an ID of 0.
     */
    private val notificationId = 1

    /**
     * Lazy, so the system service is looked up after the Service has its context rather than while
     * it is being constructed.
     */
    private val notificationManager = lazy {
        getSystemService(NotificationManager::class.java)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY restarts the service after it is killed, without redelivering the intent.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // Notification channels exist only from Android 8 (O). On older versions
            // NotificationCompat ignores the channel ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_LOW
                )
                // Creating a channel that already exists just keeps it, so running this again on
                // every onCreate causes no error.
                notificationManager.value.createNotificationChannel(notificationChannel)
            }

            // Organic users get the local, search and library buttons, which map to extras 0, 0
            // and 1. Other users get the discover, search and library buttons, which map to 0, 1
            // and 2.
            val customView = if (AppState.isOrganicUser()) {
                RemoteViews(packageName, R.layout.layout_notification_organic).apply {

                    val flags = PushNotifier.getPendingIntentFlags()
                    // Request codes 1000, 1001 and 1002 keep the three PendingIntents apart. With
                    // equal codes and intents that differ only in extras, Android would match them
                    // as one and reuse a single extra.
                    setOnClickPendingIntent(
                        R.id.local,
                        PendingIntent.getActivity(
                            this@GlobalService,
                            1000,
                            Intent(this@GlobalService, HomeActivity::class.java).apply {
                                putExtra("notificationBar", 0)
                            },
                            flags
                        )
                    )
                    setOnClickPendingIntent(
                        R.id.search,
                        PendingIntent.getActivity(
                            this@GlobalService,
                            1001,
                            Intent(this@GlobalService, HomeActivity::class.java).apply {
                                putExtra("notificationBar", 0)
                            },
                            flags
                        )
                    )

                    setOnClickPendingIntent(
                        R.id.library,
                        PendingIntent.getActivity(
                            this@GlobalService,
                            1002,
                            Intent(this@GlobalService, HomeActivity::class.java).apply {
                                putExtra("notificationBar", 1)
                            },
                            flags
                        )
                    )
                }
            } else {
                RemoteViews(packageName, R.layout.layout_notification).apply {

                    val flags = PushNotifier.getPendingIntentFlags()
                    setOnClickPendingIntent(
                        R.id.discover,
                        PendingIntent.getActivity(
                            this@GlobalService,
                            1000,
                            Intent(this@GlobalService, HomeActivity::class.java).apply {
                                putExtra("notificationBar", 0)
                            },
                            flags
                        )
                    )
                    setOnClickPendingIntent(
                        R.id.search,
                        PendingIntent.getActivity(
                            this@GlobalService,
                            1001,
                            Intent(this@GlobalService, HomeActivity::class.java).apply {
                                putExtra("notificationBar", 1)
                            },
                            flags
                        )
                    )

                    setOnClickPendingIntent(
                        R.id.library,
                        PendingIntent.getActivity(
                            this@GlobalService,
                            1002,
                            Intent(this@GlobalService, HomeActivity::class.java).apply {
                                putExtra("notificationBar", 2)
                            },
                            flags)
                    )
                }
            }

            // setContent uses the RemoteViews built above as the notification's layout. The large
            // icon is decoded from the same logo resource as the small icon.
            val notification = NotificationCompat.Builder(this, channelId).setContentTitle(getString(R.string.music_pulse)).setSmallIcon(R.mipmap.logo).setLargeIcon(
                BitmapFactory.decodeResource(resources, R.mipmap.logo)).setContent(customView).build()
            // Moves the service to the foreground, tied to this ongoing notification.
            startForeground(notificationId, notification)

            // The toast shows only for organic users, once each time the service is created.
            if (AppState.isOrganicUser()) {
                Toast.makeText(this, "Music Pulse service has started", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }
}
