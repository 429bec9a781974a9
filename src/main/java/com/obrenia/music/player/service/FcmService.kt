package com.obrenia.music.player.service

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class FcmService : FirebaseMessagingService(){

    // This method is called whenever there is a new token for the device. The method is called with a token value.
    override fun onNewToken(token: String) {
        // Passes each refreshed token on to Adjust.
        Adjust.setPushToken(token, application)
    }
    override fun onCreate() {
        super.onCreate()
        // Also fetches the current token at creation, because onNewToken fires only on change. A
        // failed fetch is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Adjust.setPushToken(task.result, application)
            }
        }
    }
}
