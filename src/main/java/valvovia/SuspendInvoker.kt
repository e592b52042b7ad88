package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs one step of the owner's job:
 * - kind 0: startJobIfNeeded
 * - any other kind: stopJobSuspending
 */
class SuspendInvoker(
    @JvmField val owner: HoverableNode,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) owner.startJobIfNeeded() else owner.stopJobSuspending()
    }
}
