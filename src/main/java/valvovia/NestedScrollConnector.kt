/*
 * Forwards fling callbacks to the parent node's own parent, or to a fallback node, and hands out a
 * coroutine scope through a replaceable factory. Visibility errors are suppressed so this file can
 * reach internal nested-scroll members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollConnector {
    var parent: NestedScrollNode? = null
    var fallback: NestedScrollNode? = null
    /**
     * The default factory reads scope when it is called, so a scope assigned later is still
     * returned.
     */
    var scopeFactory: () -> CoroutineScope? = { scope }
    var scope: CoroutineScope? = null

    suspend fun dispatchPreFling(consumed: Velocity, available: Velocity): Velocity = if (parent?.parentNestedScrollNode == null) {
        fallback?.onPostFling(consumed, available) ?: Velocity.Zero
    } else {
        parent?.parentNestedScrollNode?.onPostFling(consumed, available) ?: Velocity.Zero
    }

    suspend fun dispatchPostFling(available: Velocity): Velocity = if (parent == null) {
        Velocity.Zero
    } else {
        parent?.parentNestedScrollNode?.onPreFling(available) ?: Velocity.Zero
    }

    /**
     * Throws IllegalStateException if the factory yields null, for example while scope is unset
     * and the default factory is in use.
     */
    fun requireNestedScope() = checkNotNull(scopeFactory.invoke()) {
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
    }
}
