package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * Shared defaults: four zero-valued long expressions and four SizeSpec values.
 */
object ExpressionDefaults3 {
    val zeroValueA: Expression<Long> = Expression.constant(0L)
    val zeroValueB: Expression<Long> = Expression.constant(0L)
    val zeroValueC: Expression<Long> = Expression.constant(0L)
    val zeroValueD: Expression<Long> = Expression.constant(0L)
    val validatorE: SizeSpec = SizeSpec(19)
    val validatorF: SizeSpec = SizeSpec(20)
    val validatorG: SizeSpec = SizeSpec(21)
    val validatorH: SizeSpec = SizeSpec(22)
}
