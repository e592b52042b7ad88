package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DivDefaults6 {
    companion object {
        /**
         * Four separate zero constants, each a field of its own.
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
        val defaultUnit: Expression<SizeUnit> = Expression.constant(SizeUnit.DP)
        /**
         * Parsed size units are checked with sizeUnitCheck and fall back to DP, matching
         * defaultUnit.
         */
        @JvmField
        val unitTypeHelper: TypeHelper<SizeUnit> = TypeHelper.Companion.from(SizeUnit.DP, TypeCheckers.sizeUnitCheck)
        @JvmField
        val sizeValidator: NonNegativeValidator = NonNegativeValidator(28)
        @JvmField
        val marginValidator: NonNegativeValidator = NonNegativeValidator(29)
        @JvmField
        val firstSpanValidator: SpacingValue = SpacingValue(0)
        @JvmField
        val secondSpanValidator: SpacingValue = SpacingValue(1)
        @JvmField
        val thirdSpanValidator: SpacingValue = SpacingValue(2)
        @JvmField
        val fourthSpanValidator: SpacingValue = SpacingValue(3)
    }
}
