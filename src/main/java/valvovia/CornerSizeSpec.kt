package valvovia

import androidx.compose.ui.unit.Density

/**
 * A corner size that resolves to pixels for a shape of the given packed size and a screen density,
 * like Compose's CornerSize. Written from its caller FixedCornerSize, which a Java class cannot
 * declare as an implementation of Compose's CornerSize (its toPx takes the Size value class).
 */
interface CornerSizeSpec {
    fun toPx(shapeSize: Long, density: Density): Float
}
