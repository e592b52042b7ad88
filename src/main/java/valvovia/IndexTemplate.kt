package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Template of an IndexValue scroll destination: its "value" field; read and written by IntegerTemplateSerializer. */
class IndexTemplate(@JvmField val value: Field<Expression<Long>>) : JSONSerializable, JsonTemplate<IndexValue> {
    override fun writeToJSON(): JSONObject = IntegerTemplateSerializer.writeIntegerTemplate(builtInParsingContext, this)
}
