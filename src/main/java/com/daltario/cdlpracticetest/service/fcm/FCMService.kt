/*
 * Receives Firebase Cloud Messaging callbacks for incoming messages and refreshed tokens, but both
 * overrides only pass the call on to the superclass and add no handling.
 */
package com.daltario.cdlpracticetest.service.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }
}
