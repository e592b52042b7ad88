package valvovia

import com.yandex.div.json.expressions.Expression

abstract class DurationDefaults {
    companion object {
        /**
         * One shared size of 15 (an indicator's default space between item centres), reused rather
         * than rebuilt.
         */
        @JvmField
        val defaultDuration: AnimationSpec = AnimationSpec(Expression.constant(15L))
    }
}
