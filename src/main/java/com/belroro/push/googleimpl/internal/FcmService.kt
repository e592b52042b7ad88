package com.belroro.push.googleimpl.internal

import android.content.Context

import cloud.galvenor.galvenor_firebase.GalvenorFirebase

import com.belroro.R
import com.google.firebase.messaging.FirebaseMessagingService

import valvovia.AppGlobals
import valvovia.ComponentOwner
import valvovia.CoroutineErrors
import valvovia.FcmServiceInjector
import valvovia.LogLevel
import valvovia.LogTag
import valvovia.LogWriter
import valvovia.GalvenorCallLambda
import valvovia.GalvenorTaskLambda
import valvovia.PushMessage
import valvovia.PushService
import valvovia.SdkExceptionGuard
import valvovia.ServiceComponent
import valvovia.ServiceComponentHolder
import valvovia.StringResolver

class FcmService : FirebaseMessagingService(), ComponentOwner {

    @Volatile
    private var componentManager: ServiceComponentHolder? = null
    private val componentLock = Any()
    private var componentInjected = false

    private lateinit var pushService: PushService

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentHolder(this)
                }
            }
        }
        return componentManager!!.resolveComponent()
    }

    /**
     * Injection runs once and before super.onCreate(), so pushService is set before any message or
     * token callback reads it.
     */
    override fun onCreate() {
        if (!componentInjected) {
            componentInjected = true
            pushService = (generatedComponent() as FcmServiceInjector as ServiceComponent).appComponent.pushService()
        }
        super.onCreate()
    }

    /**
     * Channel id and name are read from resources on each message and passed with the message and
     * context to the Galvenor task.
     */
    override fun onMessageReceived(remoteMessage: PushMessage) {
        val stringResolver: StringResolver = pushService.resources.stringResolver
        val channelId = stringResolver.getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID)
        val channelName = stringResolver.getString(R.string.notification_channel_name_notify)
        try {
            val context: Context = pushService.context
            SdkExceptionGuard.runCatching(false, GalvenorTaskLambda(channelId, channelName, remoteMessage, context, 2))
        } catch (e: Exception) {
            val tag = LogTag("PushService")
            // The failure is only logged once the global logger has been set up
            if (AppGlobals.logger != null) {
                LogWriter.log(LogLevel.ERROR, tag, e, null)
                return
            }
            // Reached only when no logger exists, so the failure surfaces as an illegal-state
            // error instead of being dropped.
            CoroutineErrors.throwIllegalState("logger must be initialized first")
        }
    }

    /**
     * Forwards a refreshed token to Galvenor; the guard contains failures and falls back to Unit.
     */
    override fun onNewToken(token: String) {
        val context: Context = pushService.context
        val galvenorFirebase: GalvenorFirebase = pushService.galvenorFirebase
        SdkExceptionGuard.runCatching(Unit, GalvenorCallLambda(6, context, token, galvenorFirebase))
    }
}
