/*
 * Converts PivotTemplate values to and from JSONObject for DivKit parsing. Writing hands the Fixed
 * or Relative payload to the matching serializer held by owner. Reading takes the "type" field and
 * looks it up in context.templates. A template found there decides the variant and supplies the
 * parent values to inherit; without one, type must literally be "fixed" or "relative".
 */
package valvovia

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.restrictPropertyOverride

import org.json.JSONException
import org.json.JSONObject

class PivotSerializer(val owner: ComponentRegistry) :
    Serializer<JSONObject, PivotTemplate>, Deserializer<JSONObject, PivotTemplate> {

    override fun serialize(context: ParsingContext, value: PivotTemplate): JSONObject {
        return serializeValue(context, value)
    }

    fun serializeValue(context: ParsingContext, value: PivotTemplate): JSONObject {
        return when (value) {
            is PivotTemplate.Fixed -> owner.pivotFixedTemplateSerializer.value
                .writeFixedValue(context, value.value)
            is PivotTemplate.Relative -> owner.pivotRelativeTemplateSerializer.value
                .writeRelativeValue(context, value.value)
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): PivotTemplate {
        val type = JsonPropertyParser.readString(context, data, "type")
        val template = context.templates.get(type)
        val templateValue = when (template) {
            is PivotTemplate.Fixed -> "fixed"
            is PivotTemplate.Relative -> "relative"
            else -> null
        }
        // A registered template's variant wins over the type text. For example, a type naming a
        // Relative template takes the relative branch, while an unregistered type other than fixed
        // or relative throws typeMismatch.
        return when (templateValue ?: type) {
            "fixed" -> {
                PivotTemplate.Fixed(owner.pivotFixedTemplateSerializer.value
                    .readFixedValue(context, (template as? PivotTemplate.Fixed)?.value, data))
            }
            "relative" -> {
                owner.pivotRelativeTemplateSerializer.value
                val parent = (template as? PivotTemplate.Relative)?.value
                // The flag is read from the unrestricted context and passed on, while the parser
                // receives the restricted one.
                val allowPropertyOverride = context.allowPropertyOverride
                // Parses "value" as a Double expression, converting numbers with NUMBER_TO_DOUBLE
                // and falling back to the parent's value field.
                val field: Field<Expression<Double>> = JsonFieldParser.readFieldWithExpression(
                    context.restrictPropertyOverride(),
                    data,
                    "value",
                    TYPE_HELPER_DOUBLE,
                    allowPropertyOverride,
                    parent?.value,
                    NUMBER_TO_DOUBLE,
                )
                PivotTemplate.Relative(PivotRelativeTemplate(field))
            }
            else -> throw typeMismatch(data, "type", type)
        }
    }

}
