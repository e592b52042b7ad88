package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object ExpressionDefaults13 {
    @JvmField val PARSER = zu4(jv4())

    @JvmField val DEFAULT_DIRECTION = Expression.constant(rs4.DP)

    @JvmField val DEFAULT_ALPHA = Expression.constant(1.0)

    /**
     * Built from rs4.DP, the same value that DEFAULT_DIRECTION holds.
     */
    @JvmField val TYPE_HELPER = TypeHelper.from(rs4.DP, xs4.u)
    @JvmField val VALIDATOR = er4(22)
}
