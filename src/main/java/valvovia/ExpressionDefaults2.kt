/*
 * Constant defaults shared as plain static fields: alpha 0.8, false and true flags, an
 * AnimationSpec built on the constant 1, and a RangeValidator built from 27.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults2 {

    @JvmField
    val defaultAlpha: Expression<Double> = Expression.constant(0.8)

    @JvmField
    val defaultFalse: Expression<Boolean> = Expression.constant(false)

    @JvmField
    val defaultTrue: Expression<Boolean> = Expression.constant(true)

    @JvmField
    val defaultCount: AnimationSpec = AnimationSpec(Expression.constant(1L))

    @JvmField
    val defaultZIndex: RangeValidator = RangeValidator(27)
}
