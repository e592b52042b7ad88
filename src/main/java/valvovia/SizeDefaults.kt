package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class SizeDefaults {

    companion object {

        /**
         * DP is the default unit for both the expression and the type helper.
         */
        @JvmField
        val DEFAULT_UNIT: Expression<SizeUnit> = Expression.constant(SizeUnit.DP)

        @JvmField
        val UNIT_TYPE_HELPER: TypeHelper<SizeUnit> = TypeHelper.Companion.from(SizeUnit.DP, TypeValidators.SIZE_UNIT)

        @JvmField
        val DEFAULT_VALIDATOR: SpacingValue = SpacingValue(11)
    }
}
