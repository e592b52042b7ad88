package com.npaw.analytics.app

import com.npaw.core.sessions.OnSendRequestListener as SessionOnSendRequestListener

/**
 * A listener that can be used to be notified when the plugin is about to send a request.
 */
interface OnSendRequestListener : SessionOnSendRequestListener
