package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * Shared constant values: a "_" placeholder expression and spacings of 9 and 10.
 */
internal object AdExpressions {
    val placeholderExpression: Expression<String> = Expression.constant("_")
    val spacingNine: SpacingValue = SpacingValue(9)
    val spacingTen: SpacingValue = SpacingValue(10)
}
