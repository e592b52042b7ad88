/*
 * Holds eleven untyped template fields and turns itself into JSON by passing itself, with
 * builtInParsingContext, to a serializer taken from builtInParserComponent. The class writes none
 * of its fields by hand, so which fields reach the JSON, and under which keys, is decided entirely
 * by that serializer. The companion builds a constant true expression when the class initializes.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class JsonFieldsTemplate(
    @JvmField val templateFieldA: Field<*>,
    @JvmField val templateFieldB: Field<*>,
    @JvmField val templateFieldC: Field<*>,
    @JvmField val templateFieldD: Field<*>,
    @JvmField val templateFieldE: Field<*>,
    @JvmField val templateFieldF: Field<*>,
    @JvmField val templateFieldG: Field<*>,
    @JvmField val templateFieldH: Field<*>,
    @JvmField val templateFieldI: Field<*>,
    @JvmField val templateFieldJ: Field<*>,
    @JvmField val templateFieldK: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        init {
            Expression.constant(true)
        }
    }

    /**
     * Each call returns a new JSONObject built from the current field values; nothing is cached
     * here.
     */
    override fun writeToJSON(): JSONObject {
        // l1 holds this template's serializer.
        return builtInParserComponent.l1.value.serialize(builtInParsingContext, this)
    }
}
