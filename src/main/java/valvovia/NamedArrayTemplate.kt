package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import org.json.JSONArray

/**
 * The template of a NamedArray: its "name" and "value" fields, which
 * NamedExpressionTemplateResolver resolves against the data.
 */
class NamedArrayTemplate(
    @JvmField val name: Field<String>,
    @JvmField val value: Field<Expression<JSONArray>>,
) : JsonTemplate<NamedArray>
