package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** Template of a "dict" typed value: its "value" field; read and written by DictSerializer. */
class DictTemplate(@JvmField val value: Field<Expression<JSONObject>>) : JsonTemplate<Any>
