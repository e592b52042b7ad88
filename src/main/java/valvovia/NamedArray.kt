package valvovia

import com.yandex.div.json.expressions.Expression
import org.json.JSONArray

/**
 * A named array value as NamedExpressionTemplateResolver makes it: its "value" expression and its
 * "name".
 */
class NamedArray(
    @JvmField val value: Expression<JSONArray>,
    @JvmField val name: String,
)
