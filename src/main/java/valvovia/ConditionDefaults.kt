package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ConditionDefaults {
    val defaultCondition = Expression.constant(ConditionMode.ON_CONDITION)
    /**
     * Accepts only ConditionMode values, with ON_CONDITION as the default.
     */
    val conditionTypeHelper =
        TypeHelper.from(
            ConditionMode.ON_CONDITION,
            { it is ConditionMode },
        )
    val defaultValidator = ConditionValidator(1)
}
