/*
 * Groups the settings of an IntSize animation: alignment, a size-mapping function, a finite
 * animation spec, and clipping, which is enabled by default.
 */
package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

data class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: FiniteAnimationSpec<IntSize>,
    val clip: Boolean = true,
)
