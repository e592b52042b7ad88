package valvovia

import com.yandex.div.json.expressions.Expression

/** A typed value of kind "number": a double [value]. */
class NumberValue(@JvmField val value: Expression<Double>)
