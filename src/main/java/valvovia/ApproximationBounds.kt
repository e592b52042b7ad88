/*
 * Holds a lower and an upper bound, each of any type or null.
 */
package valvovia

public data class ApproximationBounds public constructor(
    public val lower: Any?,
    public val upper: Any?
)
