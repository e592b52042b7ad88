package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class OrientedColorDefaults {
    companion object {
        @JvmField
        val defaultColor: Expression<Int>

        @JvmField
        val defaultOrientation: Expression<LineOrientation>

        @JvmField
        val orientationTypeHelper: TypeHelper<LineOrientation>

        /**
         * Shared constant defaults. The type helper is built from HORIZONTAL and validated by
         * lineOrientationCheck.
         */
        init {
            val companion = Expression.Companion
            defaultColor = companion.constant(335544320)
            val horizontal = LineOrientation.HORIZONTAL
            defaultOrientation = companion.constant(horizontal)
            orientationTypeHelper = TypeHelper.Companion.from(horizontal, EnumValidators.lineOrientationCheck)
        }
    }
}
