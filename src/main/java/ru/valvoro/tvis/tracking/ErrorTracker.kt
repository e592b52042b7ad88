/*
 * Holds process-wide error-reporting state and passes the pending ErrorTracking list, with the
 * session id and enabled flag, to NetworkManager.reportErrors.
 */
package ru.valvoro.tvis.tracking

import ru.valvoro.tvis.models.ErrorTracking
import ru.valvoro.tvis.network.NetworkManager

object ErrorTracker {
    var sessionId = ""
    var enabled = false
    val pendingErrors = arrayListOf<ErrorTracking>()

    suspend fun sendErrors(tracking: ErrorTracking) {
        if (pendingErrors.isEmpty()) return

        NetworkManager.reportErrors(tracking.code, pendingErrors, enabled, sessionId)
    }
}
