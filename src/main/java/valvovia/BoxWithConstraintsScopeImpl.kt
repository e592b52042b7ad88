@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

internal class BoxWithConstraintsScopeImpl(
  density: Density,
  constraints: Long
) : BoxScope by BoxScopeInstance {
  private val density: Density = density
  private val constraints: Long

  override fun Modifier.align(alignment: Alignment): Modifier {
    return (BoxScopeInstance as BoxScope).run { this@align.align(alignment) }
  }

  /**
   * Gives positive infinity when the constraints have no bounded width; otherwise their max width
   * is converted through density.
   */
  fun b(): Float {
    val constraints = this.constraints
    if (Constraints(constraints).hasBoundedWidth) {
      val maxWidth = Constraints(constraints).maxWidth
      return with(density) { maxWidth.toDp() }.value
    }
    return Float.POSITIVE_INFINITY
  }

  /** The max width of the constraints in px, for Java callers, which can't read Constraints. */
  fun maxWidthPx(): Int = Constraints(constraints).maxWidth

  override fun equals(other: Any?): Boolean {
    // Constraints are compared as Constraints values, not as raw longs.
    return this === other || other is BoxWithConstraintsScopeImpl && (density == other.density) && Constraints(constraints) == Constraints(other.constraints)
  }

  override fun hashCode(): Int {
    return density.hashCode() * 31 + constraints.hashCode()
  }

  override fun toString(): String {
    return "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + Constraints(constraints).toString() + ")"
  }

  init {
    this.constraints = constraints
  }
}
