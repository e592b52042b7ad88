/*
 * Top-level JVM fields: a constant zero Long expression and three validators, each of which
 * accepts any Long that is zero or greater and rejects negatives.
 */
package valvovia

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

@JvmField
public val ZERO: Expression<Long> = Expression.constant(0L)

@JvmField
public val validatorOne: ValueValidator<Long> = ValueValidator { it >= 0L }

@JvmField
public val validatorTwo: ValueValidator<Long> = ValueValidator { it >= 0L }

@JvmField
public val validatorThree: ValueValidator<Long> = ValueValidator { it >= 0L }
