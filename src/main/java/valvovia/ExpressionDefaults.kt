package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Shared defaults for parsing a field typed by ArgumentTypeMarker.
 */
public abstract class ExpressionDefaults {
    public companion object {
        @JvmField
        public val postExpression: Expression<ArgumentTypeMarker> = Expression.constant(ArgumentTypeMarker.POST)

        @JvmField
        public val postTypeHelper: TypeHelper<ArgumentTypeMarker> = TypeHelper.from(ArgumentTypeMarker.POST, EnumConverterFunction.isArgumentTypeMarker)
    }
}
