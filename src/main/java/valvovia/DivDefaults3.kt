package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivSizeUnit

/**
 * A DivKit text range's defaults (baseline offset 0, font size unit sp, start 0), type helpers
 * and validators.
 */
internal abstract class DivDefaults3 {
    companion object {
        val DEFAULT_BASELINE_OFFSET: Expression<Double> =
            Expression.Companion.constant(0.0)

        /**
         * SP is also the default given to FONT_SIZE_UNIT_TYPE_HELPER below.
         */
        val DEFAULT_FONT_SIZE_UNIT: Expression<DivSizeUnit> =
            Expression.Companion.constant(DivSizeUnit.SP)

        val DEFAULT_START: Expression<Long> =
            Expression.Companion.constant(0L)

        /**
         * Each enum helper uses the first declared constant as its default, paired with its own
         * check.
         */
        val ALIGNMENT_VERTICAL_TYPE_HELPER: TypeHelper<VerticalAlignment> =
            TypeHelper.Companion.from(VerticalAlignment.values().first()) { it is VerticalAlignment }

        val FONT_SIZE_UNIT_TYPE_HELPER: TypeHelper<DivSizeUnit> =
            TypeHelper.Companion.from(DivSizeUnit.SP) { it is DivSizeUnit }

        val FONT_WEIGHT_TYPE_HELPER: TypeHelper<DivFontWeight> =
            TypeHelper.Companion.from(DivFontWeight.values().first()) { it is DivFontWeight }

        val STRIKE_TYPE_HELPER: TypeHelper<TextLineStyle> =
            TypeHelper.Companion.from(TextLineStyle.values().first()) { it is TextLineStyle }

        val UNDERLINE_TYPE_HELPER: TypeHelper<TextLineStyle> =
            TypeHelper.Companion.from(TextLineStyle.values().first()) { it is TextLineStyle }

        /**
         * The checks DivKit's schema gives a text range's end (> 0), font size, font weight value
         * (> 0), line height, start and top offset.
         */
        val END_VALIDATOR = ValueValidator<Long> { it > 0 }
        val FONT_SIZE_VALIDATOR = ValueValidator<Long> { it >= 0 }
        val FONT_WEIGHT_VALUE_VALIDATOR = ValueValidator<Long> { it > 0 }
        val LINE_HEIGHT_VALIDATOR = ValueValidator<Long> { it >= 0 }
        val START_VALIDATOR = ValueValidator<Long> { it >= 0 }
        val TOP_OFFSET_VALIDATOR = ValueValidator<Long> { it >= 0 }
    }
}
