/*
 * Pairs a service call and its parameters with a session and optional no-op callbacks.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

data class SessionRequest(
    val service: String,
    val params: Map<String, String>,
    val session: Session,
    val onSuccessCallback: () -> Unit = {},
    val onFailCallback: () -> Unit = {}
)
