package valvovia

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the dispatcher that may forward right now; a [GuardedDispatcher] forwards only while it is
 * [current].
 */
class DispatcherSlot {
    @JvmField
    val current: AtomicReference<GuardedDispatcher?> = AtomicReference(null)
}
