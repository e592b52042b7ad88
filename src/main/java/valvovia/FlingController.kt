package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/**
 * A scrollable that flings by itself and shares its flings with nested-scroll parents through
 * [dispatcher] (see settleFling in CountdownEmitter.kt).
 */
internal interface FlingController {
    val dispatcher: NestedScrollDispatcher

    /** Runs this scrollable's own fling with [available] and returns the velocity left over. */
    suspend fun performFling(available: Velocity): Velocity
}
