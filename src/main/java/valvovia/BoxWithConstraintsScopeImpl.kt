package valvovia

internal class BoxWithConstraintsScopeImpl(
  density: sje,
  constraints: Long
) : u31 {
  private val density: oh3 = density
  private val constraints: Long

  override fun a(modifier: uk9, alignment: jw0): uk9 {
    return modifier.C(g31(alignment, false))
  }

  /**
   * Gives positive infinity when gd2.d is false for the constraints; otherwise gd2.h of them is
   * converted through density.
   */
  fun b(): Float {
    val constraints = this.constraints
    if (gd2.d(constraints)) {
      val maxWidth = gd2.h(constraints)
      return density.k0(maxWidth)
    }
    return Float.POSITIVE_INFINITY
  }

  override fun equals(other: Any?): Boolean {
    // Constraints are compared with gd2.b, not ==.
    return this === other || other is BoxWithConstraintsScopeImpl && (density == other.density) && gd2.b(constraints, other.constraints)
  }

  override fun hashCode(): Int {
    return density.hashCode() * 31 + constraints.hashCode()
  }

  override fun toString(): String {
    return "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + gd2.k(constraints) + ")"
  }

  init {
    this.constraints = constraints
  }
}
