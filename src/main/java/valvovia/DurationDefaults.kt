package valvovia

import com.yandex.div.json.expressions.Expression

abstract class DurationDefaults {
    companion object {
        /**
         * One shared constant expression for 15, reused rather than rebuilt.
         */
        @JvmField
        val defaultDuration: ExpressionValue = ExpressionValue(Expression.constant(15L))
    }
}
