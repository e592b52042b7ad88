package valvovia

/**
 * As a data class, two Values with equal alignment lines compare equal.
 */
data class Value(val alignmentLine: LayoutAlignmentLine)
