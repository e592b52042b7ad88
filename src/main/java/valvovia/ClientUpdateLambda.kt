package valvovia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a copy of the client's cast devices to its event handler, after a discovery round
 * (ServerReachabilityCheck) changed their set of names.
 */
class ClientUpdateLambda(
    val client: CafSenderClient,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.eventHandler.onDevicesChanged(ArrayList(client.cache.values))
    }
}
