/*
 * Shared DivKit parsing defaults for sizes: DP as the default unit, a type helper accepting
 * DivSizeUnit values, and a validator passing only non-negative Long values, so 0 passes and -1
 * fails.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

abstract class SizeDefaults {

    companion object {

        @JvmField
        val DEFAULT_UNIT: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)

        @JvmField
        val UNIT_TYPE_HELPER: TypeHelper<DivSizeUnit> = TypeHelper.Companion.from(DivSizeUnit.DP) { it is DivSizeUnit }

        @JvmField
        val DEFAULT_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    }
}
