package valvovia

import com.yandex.div.json.expressions.Expression

@JvmField
public val ZERO: Expression<Long> = Expression.constant(0L)

/**
 * All three validators accept only values that are zero or greater.
 */
@JvmField
public val validatorOne: Validator = Validator { it >= 0L }

@JvmField
public val validatorTwo: Validator = Validator { it >= 0L }

@JvmField
public val validatorThree: Validator = Validator { it >= 0L }
