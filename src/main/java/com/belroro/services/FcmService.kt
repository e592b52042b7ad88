package com.belroro.services

import android.content.Context

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor

import com.belroro.PushServiceImpl
import com.belroro.R
import com.belroro.repositories.push.PushService
import com.google.firebase.messaging.RemoteMessage

import valvovia.LogLevel
import valvovia.LogTag
import valvovia.LogWriter
import valvovia.LoggerHolder

/**
 * Hilt_FcmService creates the service component and runs injection before super.onCreate(). Its
 * injector sets no members, so the push service (which keeps no state) is made here.
 */
class FcmService : Hilt_FcmService() {

    private val pushService: PushService = PushServiceImpl()

    /**
     * Channel id and name are read from resources on each message and passed with the message and
     * context to Galvenor.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val channelId = getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID)
        val channelName = getString(R.string.notification_channel_name_notify)
        try {
            val context: Context = applicationContext
            Galvenor.handleRemoteMessage(context, remoteMessage, channelId, channelName)
        } catch (e: Exception) {
            val tag = LogTag("PushService")
            // The failure is only logged once the global logger has been set up
            if (LoggerHolder.logger != null) {
                LogWriter.log(LogLevel.ERROR, tag, e, null)
                return
            }
            // Reached only when no logger exists, so the failure surfaces as an illegal-state
            // error instead of being dropped.
            throw IllegalStateException("logger must be initialized first")
        }
    }

    /**
     * Forwards a refreshed token to Galvenor; the guard contains failures and falls back to Unit.
     */
    override fun onNewToken(token: String) {
        val context: Context = applicationContext
        val galvenorFirebase: GalvenorFirebase = pushService.galvenorFirebase
        runCatching { Galvenor.updatePushToken(context, token, galvenorFirebase) }.getOrDefault(Unit)
    }
}
