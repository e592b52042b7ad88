/*
 * Holds a shared constant true expression and an OptionKind type helper. The helper defaults to
 * the first enum constant and accepts only OptionKind values.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultExpressions5 {
    public val trueExpression: Expression<Boolean> = Expression.constant(true)
    public val typeHelper: TypeHelper<OptionKind> = TypeHelper.from(OptionKind.values().first()) { it is OptionKind }
}
