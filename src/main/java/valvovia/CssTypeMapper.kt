/*
 * Implements thirty small one-argument functions over enums, each kept as a shared instance in the
 * companion and chosen by kind inside invoke. Type-check kinds return a Boolean from an is test.
 * Parse kinds turn a string into the listed constant whose value equals it, or null. Format kinds
 * return a constant's value, so formatting a listed constant and parsing the result gives that
 * constant back, as long as the listed values differ.
 */
package valvovia

/**
 * Converters between enum values and their string form, plus type checks for those enums;
 * [kind] selects the operation.
 */
class CssTypeMapper(arity: Int, @JvmField val kind: Int) : LambdaBase(arity), Function1<Any?, Any?> {

    /**
     * Every constant here has arity 1 and its own kind, running from 0 to 29 in declaration order.
     */
    companion object {
        @JvmField val FORMAT_ORIENTATION2 = CssTypeMapper(1, 0)
        @JvmField val IS_HORIZONTAL_ALIGNMENT2_FIRST = CssTypeMapper(1, 1)
        @JvmField val IS_HORIZONTAL_ALIGNMENT_FIRST = CssTypeMapper(1, 2)
        @JvmField val IS_ALIGNMENT_HORIZONTAL_FIRST = CssTypeMapper(1, 3)
        @JvmField val IS_ORIENTATION2 = CssTypeMapper(1, 4)
        @JvmField val IS_ALIGNMENT_HORIZONTAL_SECOND = CssTypeMapper(1, 5)
        @JvmField val IS_VISIBILITY_FIRST = CssTypeMapper(1, 6)
        @JvmField val PARSE_TRANSACTION_MODE = CssTypeMapper(1, 7)
        @JvmField val FORMAT_TRANSACTION_MODE = CssTypeMapper(1, 8)
        @JvmField val IS_TRANSACTION_MODE = CssTypeMapper(1, 9)
        @JvmField val IS_LENGTH_UNIT_FIRST = CssTypeMapper(1, 10)
        @JvmField val IS_LENGTH_UNIT_SECOND = CssTypeMapper(1, 11)
        @JvmField val PARSE_SHAPE_CONVERTOR = CssTypeMapper(1, 12)
        @JvmField val FORMAT_SHAPE_CONVERTOR = CssTypeMapper(1, 13)
        @JvmField val IS_SHAPE_CONVERTOR = CssTypeMapper(1, 14)
        @JvmField val IS_INTERPOLATOR_KIND = CssTypeMapper(1, 15)
        @JvmField val IS_HORIZONTAL_ALIGNMENT2_SECOND = CssTypeMapper(1, 16)
        @JvmField val IS_HORIZONTAL_ALIGNMENT_SECOND = CssTypeMapper(1, 17)
        @JvmField val IS_LENGTH_UNIT_THIRD = CssTypeMapper(1, 18)
        @JvmField val IS_LAYOUT_OPTION = CssTypeMapper(1, 19)
        @JvmField val IS_VISIBILITY_SECOND = CssTypeMapper(1, 20)
        @JvmField val PARSE_ORIENTATION3 = CssTypeMapper(1, 21)
        @JvmField val FORMAT_ORIENTATION3 = CssTypeMapper(1, 22)
        @JvmField val IS_ORIENTATION3 = CssTypeMapper(1, 23)
        @JvmField val IS_HORIZONTAL_ALIGNMENT2_THIRD = CssTypeMapper(1, 24)
        @JvmField val IS_HORIZONTAL_ALIGNMENT_THIRD = CssTypeMapper(1, 25)
        @JvmField val IS_VISIBILITY_THIRD = CssTypeMapper(1, 26)
        @JvmField val PARSE_LENGTH_UNIT = CssTypeMapper(1, 27)
        @JvmField val FORMAT_LENGTH_UNIT = CssTypeMapper(1, 28)
        @JvmField val IS_LENGTH_UNIT_FOURTH = CssTypeMapper(1, 29)
    }

    /**
     * A value of the wrong type for a format kind throws ClassCastException, and null passed to
     * one throws as well; type-check kinds accept anything and return false for null.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val orientation = value as Orientation2
                orientation.value
            }
            // Several kinds run identical checks under different names: 1, 16 and 24 all test
            // HorizontalAlignment2, and 10, 11, 18 and 29 all test LengthUnit.
            1 -> value is HorizontalAlignment2
            2 -> value is HorizontalAlignment
            3 -> value is AlignmentHorizontal
            4 -> value is Orientation2
            5 -> value is AlignmentHorizontal
            6 -> value is Visibility
            7 -> {
                // Compares the string with each listed constant's value in order and returns the
                // first match; anything unmatched gives null, so only TRANSACTIONAL or PARTIAL can
                // come back.
                val s = value as String?
                when (s) {
                    TransactionMode.TRANSACTIONAL.value -> TransactionMode.TRANSACTIONAL
                    TransactionMode.PARTIAL.value -> TransactionMode.PARTIAL
                    else -> null
                }
            }
            8 -> {
                // Inverse of kind 7: returns the string that kind 7 matches for this constant.
                val mode = value as TransactionMode
                mode.value
            }
            9 -> value is TransactionMode
            10 -> value is LengthUnit
            11 -> value is LengthUnit
            12 -> {
                // Only the four listed shape constants are recognized, and every other string maps
                // to null.
                val s = value as String?
                when (s) {
                    ShapeConvertor.NEAREST_CORNER.value -> ShapeConvertor.NEAREST_CORNER
                    ShapeConvertor.FARTHEST_CORNER.value -> ShapeConvertor.FARTHEST_CORNER
                    ShapeConvertor.NEAREST_SIDE.value -> ShapeConvertor.NEAREST_SIDE
                    ShapeConvertor.FARTHEST_SIDE.value -> ShapeConvertor.FARTHEST_SIDE
                    else -> null
                }
            }
            13 -> {
                val sc = value as ShapeConvertor
                sc.value
            }
            14 -> value is ShapeConvertor
            15 -> value is InterpolatorKind
            16 -> value is HorizontalAlignment2
            17 -> value is HorizontalAlignment
            18 -> value is LengthUnit
            19 -> value is LayoutOption
            20 -> value is Visibility
            21 -> {
                // Recognizes VERTICAL and HORIZONTAL only; kind 22 is its inverse.
                val s = value as String?
                when (s) {
                    Orientation3.VERTICAL.value -> Orientation3.VERTICAL
                    Orientation3.HORIZONTAL.value -> Orientation3.HORIZONTAL
                    else -> null
                }
            }
            22 -> {
                val yq = value as Orientation3
                yq.value
            }
            23 -> value is Orientation3
            24 -> value is HorizontalAlignment2
            25 -> value is HorizontalAlignment
            26 -> value is Visibility
            27 -> {
                // Recognizes DP, SP and PX only; kind 28 turns each of them back into its value.
                val s = value as String?
                when (s) {
                    LengthUnit.DP.value -> LengthUnit.DP
                    LengthUnit.SP.value -> LengthUnit.SP
                    LengthUnit.PX.value -> LengthUnit.PX
                    else -> null
                }
            }
            28 -> {
                val rs = value as LengthUnit
                rs.value
            }
            else -> value is LengthUnit
        }
    }
}
