package com.npaw.core.sessions

/**
 * Told about every request a session sends: before sending, with the service name (for example
 * "infinity/session/start") and its params, and after, with whether the send succeeded.
 */
interface OnSendRequestListener {
    fun willSendRequest(serviceName: String, params: Map<String, String>)

    fun didSendRequest(serviceName: String, params: Map<String, String>, wasSendSuccessfully: Boolean)
}
