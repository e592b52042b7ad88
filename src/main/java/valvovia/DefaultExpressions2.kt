/*
 * Holds shared constant Expression defaults for a color and an Orientation3, plus a TypeHelper for
 * Orientation3. All three are set once in the companion initializer, and the abstract class exists
 * only to carry them.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class OrientedColorDefaults {
    companion object {
        @JvmField
        val defaultColor: Expression<Int>

        @JvmField
        val defaultOrientation: Expression<Orientation3>

        @JvmField
        val orientationTypeHelper: TypeHelper<Orientation3>

        /**
         * Shared constant defaults. The type helper is built from HORIZONTAL and accepts only
         * Orientation3 values.
         */
        init {
            val companion = Expression.Companion
            defaultColor = companion.constant(335544320)
            val horizontal = Orientation3.HORIZONTAL
            defaultOrientation = companion.constant(horizontal)
            orientationTypeHelper = TypeHelper.Companion.from(horizontal) { it is Orientation3 }
        }
    }
}
