package valvovia

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import androidx.compose.runtime.mutableStateOf

/**
 * Serializes requests: only one execute() runs at a time.
 * Sets [state] while the gate is open so the UI can answer the pending request.
 */
class RequestGate {

    val mutex = Mutex()

    val state = mutableStateOf<GateRequest?>(null)

    /** Non-null while an execute() call is in flight. */
    val currentState: GateRequest? get() = state.value

    suspend fun execute(
        key: String,
        text: String,
        options: GateOptions,
    ): Any? {
        // The lock is held until the pending request is resumed, so a second caller waits rather
        // than replacing state.
        mutex.lock()
        try {
            try {
                return suspendCancellableCoroutine { continuation ->
                    state.value = PendingGateRequest(key, text, options, continuation)
                }
            } finally {
                // Cleared on resume, failure or cancellation, and always before unlocking, so the
                // next caller's request is never overwritten.
                state.value = null
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
