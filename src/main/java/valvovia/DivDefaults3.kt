package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal abstract class DivDefaults3 {
    companion object {
        val ZERO_DOUBLE: Expression<Double> =
            Expression.Companion.constant(0.0)

        /**
         * SP is also the default given to ROUND_MODE_TYPE_HELPER below.
         */
        val DEFAULT_ROUND_MODE: Expression<ScaleUnit> =
            Expression.Companion.constant(ScaleUnit.SP)

        val ZERO_LONG: Expression<Long> =
            Expression.Companion.constant(0L)

        /**
         * Each enum helper uses the first declared constant as its default, paired with its own
         * check.
         */
        val BLEND_MODE_TYPE_HELPER: TypeHelper<BlendMode2> =
            TypeHelper.Companion.from(ListUtils3.first(BlendMode2.values()), TypeValidatorSource.BLEND_MODE_CHECK)

        val ROUND_MODE_TYPE_HELPER: TypeHelper<ScaleUnit> =
            TypeHelper.Companion.from(ScaleUnit.SP, TypeValidatorSource.SCALE_UNIT_CHECK)

        val FONT_WEIGHT_TYPE_HELPER: TypeHelper<FontWeight2> =
            TypeHelper.Companion.from(ListUtils3.first(FontWeight2.values()), TypeValidatorSource.FONT_WEIGHT_CHECK)

        val FONT_STYLE_TYPE_HELPER: TypeHelper<FontStyle2> =
            TypeHelper.Companion.from(ListUtils3.first(FontStyle2.values()), TypeValidatorSource.FONT_STYLE_CHECK)

        val FONT_STYLE_ALT_TYPE_HELPER: TypeHelper<FontStyle2> =
            TypeHelper.Companion.from(ListUtils3.first(FontStyle2.values()), TypeValidatorSource.FONT_STYLE_ALT_CHECK)

        /**
         * These validators differ only by index, so each constant stays tied to its number.
         */
        val DOUBLE_VALIDATOR = IndexedValidator(21)
        val LONG_VALIDATOR = IndexedValidator(22)
        val BLEND_MODE_VALIDATOR = IndexedValidator(23)
        val FONT_WEIGHT_VALIDATOR = IndexedValidator(24)
        val FONT_STYLE_VALIDATOR = IndexedValidator(25)
        val FONT_STYLE_ALT_VALIDATOR = IndexedValidator(26)
    }
}
