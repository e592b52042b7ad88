package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * A solid color read from the "color" key (see ColorExpressionSerializer2).
 */
class ColorValue(@JvmField val color: Expression<Int>)
