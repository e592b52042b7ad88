package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults4 {

    val TRUE_EXPRESSION: Expression<Boolean> = Expression.constant(true)

    val DURATION_5000: Expression<Long> = Expression.constant(5000L)

    val itemValidator =
        ItemValidator(ItemRule())

    /**
     * Defaults to the first ValueMode constant and accepts only ValueMode values.
     */
    val typeHelper =
        TypeHelper.from(
            ValueMode.values().first(),
        ) {
            it is ValueMode
        }

    val defaultTemplate = ValueCheck(0)
}
