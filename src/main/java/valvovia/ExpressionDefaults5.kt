package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.json.expressions.Expression

internal object ExpressionDefaults5 {
    /**
     * Shared instances of a fixed-length input mask: its pattern elements must not be empty, and
     * defaultFalse is a constant expression that always evaluates to false.
     */
    val defaultSpacing = ListValidator<Any> { it.size >= 1 }
    val defaultFalse = Expression.constant(false)
}
