package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Shared defaults for parsing a submit request's method (RequestMethod): POST when absent.
 */
public abstract class ExpressionDefaults {
    public companion object {
        @JvmField
        public val postExpression: Expression<RequestMethod> = Expression.constant(RequestMethod.POST)

        @JvmField
        public val postTypeHelper: TypeHelper<RequestMethod> = TypeHelper.from(RequestMethod.POST) { it is RequestMethod }
    }
}
