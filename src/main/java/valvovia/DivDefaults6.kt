/*
 * Shared parsing defaults for div layouts: four constant zero Long expressions, a DP unit default
 * with its type helper, and six validators that each accept any value of zero or more. Holding
 * them in a companion object means every parser reads the same instances instead of rebuilding
 * them.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

abstract class DivDefaults6 {
    companion object {
        /**
         * The four zero defaults are separate constants but hold the same value, 0L.
         */
        @JvmField
        val zeroLongOne: Expression<Long> = Expression.constant(0L)
        @JvmField
        val zeroLongTwo: Expression<Long> = Expression.constant(0L)
        @JvmField
        val zeroLongThree: Expression<Long> = Expression.constant(0L)
        @JvmField
        val zeroLongFour: Expression<Long> = Expression.constant(0L)
        @JvmField
        val defaultUnit: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)
        /**
         * Parsed size units must be DivSizeUnit values and fall back to DP, matching defaultUnit.
         */
        @JvmField
        val unitTypeHelper: TypeHelper<DivSizeUnit> = TypeHelper.Companion.from(DivSizeUnit.DP) { it is DivSizeUnit }
        /**
         * The six insets (bottom, end, left, right, start, top) may not be negative.
         */
        @JvmField
        val sizeValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        /**
         * Margins follow the same rule as sizes: 0 passes and -1 fails.
         */
        @JvmField
        val marginValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        /**
         * Each of the four span validators applies the identical non-negative check, so a span of
         * 0 is allowed.
         */
        @JvmField
        val firstSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        @JvmField
        val secondSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        @JvmField
        val thirdSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        @JvmField
        val fourthSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
    }
}
