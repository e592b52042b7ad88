package valvovia

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollConnector {
    var parent: ScrollConnector? = null
    var fallback: ScrollConnector? = null
    /**
     * Reads scope at call time, so a scope assigned later is still seen unless the factory is
     * replaced.
     */
    var scopeFactory: () -> CoroutineScope? = { scope }
    var scope: CoroutineScope? = null

    suspend fun dispatchPreFling(consumed: Velocity, available: Velocity): Velocity = if (parent?.parentConnector() == null) {
        fallback?.onPostFling(consumed, available) ?: Velocity.Zero
    } else {
        parent?.parentConnector()?.onPostFling(consumed, available) ?: Velocity.Zero
    }

    suspend fun dispatchPostFling(available: Velocity): Velocity = if (parent == null) {
        Velocity.Zero
    } else {
        parent?.parentConnector()?.onPreFling(available) ?: Velocity.Zero
    }

    /**
     * Throws IllegalStateException while no scope is available.
     */
    fun requireNestedScope() = checkNotNull(scopeFactory.invoke()) {
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
    }
}
