/*
 * Packs many one-argument functions into one class and selects among them by typeIndex. Indices 0
 * to 26 return whether the value is an instance of a given type. Index 27 maps a string to a
 * ScaleType, 28 maps a ScaleType back to its string, and any other index maps a string to a
 * PagerType. The companion holds one shared instance per index, each with arity 1, so callers pick
 * the behavior by choosing an instance.
 */
package valvovia

import androidx.compose.ui.graphics.BlendMode


/**
 * typeIndex is fixed at construction. Type checks return a boxed Boolean, while conversions return
 * an enum, a string or null.
 */
class TypeCheckPredicate(arity: Int, val typeIndex: Int) : LambdaBase(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Several indices repeat the same check, for example 0, 7, 9 and 13 all test
        // HorizontalAlignment. They differ only in which companion instance holds them.
        return when (typeIndex) {
            0 -> value is HorizontalAlignment
            1 -> value is ContentType
            2 -> value is ContentKind
            3 -> value is Quality
            4 -> value is DataType
            5 -> value is Visibility
            6 -> value is VerticalAlignment
            7 -> value is HorizontalAlignment
            8 -> value is VerticalAlignment
            9 -> value is HorizontalAlignment
            10 -> value is ScaleType
            11 -> value is Visibility
            12 -> value is VerticalAlignment
            13 -> value is HorizontalAlignment
            14 -> value is VerticalAlignment
            15 -> value is HorizontalAlignment
            16 -> value is Visibility
            17 -> value is VerticalAlignment
            18 -> value is HorizontalAlignment
            19 -> value is ScaleType
            20 -> value is VerticalAlignment
            21 -> value is HorizontalAlignment
            22 -> value is VerticalAlignment
            23 -> value is HorizontalAlignment
            24 -> value is ScaleType
            25 -> value is BlendMode
            26 -> value is Visibility

            27 -> {
                // A null or unrecognised string yields null instead of throwing. For example, the
                // string equal to ScaleType.FIT.serializedValue returns ScaleType.FIT.
                when (value as String?) {
                    ScaleType.FILL.serializedValue -> ScaleType.FILL
                    ScaleType.NO_SCALE.serializedValue -> ScaleType.NO_SCALE
                    ScaleType.FIT.serializedValue -> ScaleType.FIT
                    ScaleType.STRETCH.serializedValue -> ScaleType.STRETCH
                    else -> null
                }
            }

            28 -> {
                // A null or non-ScaleType argument throws here, unlike the string-to-enum
                // branches.
                val value = value as ScaleType
                value.serializedValue
            }

            else -> {
                // This branch is reached by index 29 and by any index not listed above, including
                // negative ones. An unmatched string gives null.
                when (value as String?) {
                    PagerType.SCALE.serialValue -> PagerType.SCALE
                    PagerType.WORM.serialValue -> PagerType.WORM
                    PagerType.SLIDER.serialValue -> PagerType.SLIDER
                    else -> null
                }
            }
        }
    }

    companion object {
        /**
         * Indices 0 to 26 are the type checks. The names give only the index, so the tested type
         * has to be looked up in invoke.
         */
        val TypeCheck0: TypeCheckPredicate = TypeCheckPredicate(1, 0)

        val TypeCheck1: TypeCheckPredicate = TypeCheckPredicate(1, 1)

        val TypeCheck2: TypeCheckPredicate = TypeCheckPredicate(1, 2)

        val TypeCheck3: TypeCheckPredicate = TypeCheckPredicate(1, 3)

        val TypeCheck4: TypeCheckPredicate = TypeCheckPredicate(1, 4)

        val TypeCheck5: TypeCheckPredicate = TypeCheckPredicate(1, 5)

        val TypeCheck6: TypeCheckPredicate = TypeCheckPredicate(1, 6)

        val TypeCheck7: TypeCheckPredicate = TypeCheckPredicate(1, 7)

        val TypeCheck8: TypeCheckPredicate = TypeCheckPredicate(1, 8)

        val TypeCheck9: TypeCheckPredicate = TypeCheckPredicate(1, 9)

        val TypeCheck10: TypeCheckPredicate = TypeCheckPredicate(1, 10)

        val TypeCheck11: TypeCheckPredicate = TypeCheckPredicate(1, 11)

        val TypeCheck12: TypeCheckPredicate = TypeCheckPredicate(1, 12)

        val TypeCheck13: TypeCheckPredicate = TypeCheckPredicate(1, 13)

        val TypeCheck14: TypeCheckPredicate = TypeCheckPredicate(1, 14)

        val TypeCheck15: TypeCheckPredicate = TypeCheckPredicate(1, 15)

        val TypeCheck16: TypeCheckPredicate = TypeCheckPredicate(1, 16)

        val TypeCheck17: TypeCheckPredicate = TypeCheckPredicate(1, 17)

        val TypeCheck18: TypeCheckPredicate = TypeCheckPredicate(1, 18)

        val TypeCheck19: TypeCheckPredicate = TypeCheckPredicate(1, 19)

        val TypeCheck20: TypeCheckPredicate = TypeCheckPredicate(1, 20)

        val TypeCheck21: TypeCheckPredicate = TypeCheckPredicate(1, 21)

        val TypeCheck22: TypeCheckPredicate = TypeCheckPredicate(1, 22)

        val TypeCheck23: TypeCheckPredicate = TypeCheckPredicate(1, 23)

        val TypeCheck24: TypeCheckPredicate = TypeCheckPredicate(1, 24)

        val TypeCheck25: TypeCheckPredicate = TypeCheckPredicate(1, 25)

        val TypeCheck26: TypeCheckPredicate = TypeCheckPredicate(1, 26)

        /**
         * These three instances carry the conversion indices, and the two FillMode names refer to
         * the ScaleType mapping.
         */
        val FillModeFromString: TypeCheckPredicate = TypeCheckPredicate(1, 27)

        val FillModeToString: TypeCheckPredicate = TypeCheckPredicate(1, 28)

        val PagerTypeFromString: TypeCheckPredicate = TypeCheckPredicate(1, 29)
    }
}
