package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ConditionDefaults {
    val defaultCondition = Expression.constant(TriggerMode.ON_CONDITION)
    /**
     * Accepts only TriggerMode values, with ON_CONDITION as the default.
     */
    val conditionTypeHelper =
        TypeHelper.from(
            TriggerMode.ON_CONDITION,
            { it is TriggerMode },
        )
    /** A trigger needs at least one action. */
    val defaultValidator = ListValidator<Any> { it.size >= 1 }
}
