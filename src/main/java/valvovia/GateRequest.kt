package valvovia

import kotlin.coroutines.Continuation

/**
 * The request a RequestGate holds open while its execute() call waits: its key, text and options,
 * for the UI to show.
 */
interface GateRequest {
    val key: String
    val text: String
    val options: GateOptions
}

/** How a gate request is to be shown (RequestGate.execute passes it through unchanged). */
interface GateOptions

/** The pending request of one execute() call; the call resumes through continuation. */
class PendingGateRequest(
    override val key: String,
    override val text: String,
    override val options: GateOptions,
    val continuation: Continuation<Any?>,
) : GateRequest
