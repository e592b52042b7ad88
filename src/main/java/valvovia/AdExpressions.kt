package valvovia

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Shared constant values of an input mask's pattern element: a "_" placeholder expression and the
 * two checks of its key, which must not be empty.
 */
internal object AdExpressions {
    val placeholderExpression: Expression<String> = Expression.constant("_")
    val spacingNine: ValueValidator<String> = ValueValidator { it.isNotEmpty() }
    val spacingTen: ValueValidator<String> = ValueValidator { it.isNotEmpty() }
}
