package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class FloatTransformer(
    val transform: (Float) -> Float,
    val suspendTransform: suspend (Float) -> Float,
) : NestedScrollConnection {
    /**
     * Only user input with a positive y is transformed. The result has x = 0f and the new y.
     * Otherwise it returns Offset.Zero.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.UserInput) {
            // The vertical component of what is left to scroll.
            val y = available.y
            if (y > 0f) {
                val value = transform(y)
                return Offset(0f, value)
            }
        }
        return Offset.Zero
    }

    /**
     * Mirrors onPostScroll, but transforms only a negative y.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.UserInput) {
            val y = available.y
            if (y < 0f) {
                val value = transform(y)
                return Offset(0f, value)
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val value = suspendTransform(available.y)
        return Velocity(0f, value)
    }
}
