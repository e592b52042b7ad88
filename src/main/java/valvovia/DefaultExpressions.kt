package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

public abstract class DefaultExpressions {

    public companion object {
        /**
         * DP is the default size unit, both as a constant expression and as the fallback for
         * typeHelper, which validates with sizeUnitValidator.
         */
        @JvmField
        public val defaultValue: Expression<SizeUnit> = Expression.constant(SizeUnit.DP)

        @JvmField
        public val typeHelper: TypeHelper<SizeUnit> = TypeHelper.Companion.from(SizeUnit.DP, TypeDefaults.sizeUnitValidator)
    }
}
