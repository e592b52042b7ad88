/*
 * Shares two defaults for size-unit expressions: a constant DP expression, and a type helper built
 * from DP with a check that accepts only DivSizeUnit values.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

public abstract class DefaultExpressions {

    public companion object {
        @JvmField
        public val defaultValue: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)

        @JvmField
        public val typeHelper: TypeHelper<DivSizeUnit> = TypeHelper.from(DivSizeUnit.DP) { it is DivSizeUnit }
    }
}
