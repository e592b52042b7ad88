package valvovia

import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds the signal flow that [DelayedEmitCoroutine] emits a bare Unit on. */
interface EventHolder {
    val events: MutableSharedFlow<Unit>
}
