/*
 * Converts stroke styles to and from JSON by delegating to the solid and dashed parsers held by
 * the registry. Serialization picks the parser from the value's subtype. Deserialization reads the
 * "type" key and handles "solid" and "dashed" directly. Any other name is looked up as a template,
 * which must be a StrokeTemplate, and that template is resolved into the result.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class StrokeStyleSerializer2(
    val styleProvider: ComponentRegistry,
) : Serializer<JSONObject, StrokeStyleValue>, Deserializer<JSONObject, StrokeStyleValue> {
    override fun serialize(context: ParsingContext, value: StrokeStyleValue) = serializeStroke(context, value)

    fun serializeStroke(context: ParsingContext, value: StrokeStyleValue): JSONObject {
        // No else branch, so adding a StrokeStyleValue subtype fails compilation here until it is
        // handled.
        return when (value) {
            is StrokeStyleValue.Solid ->
                styleProvider.solidStrokeParser.value.serialize(context, value.value)
            is StrokeStyleValue.Dashed ->
                styleProvider.dashedStrokeParser.value.serialize(context, value.value) as JSONObject
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): StrokeStyleValue {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "solid" -> {
                val value = styleProvider.solidStrokeParser.value.deserialize(
                    context,
                    data
                )
                StrokeStyleValue.Solid(value)
            }
            "dashed" -> {
                val value = styleProvider.dashedStrokeParser.value.deserialize(
                    context,
                    data
                )
                // The dashed parser's result is cast to DashedStroke, so any other result type
                // throws ClassCastException.
                StrokeStyleValue.Dashed(value as DashedStroke)
            }
            else -> {
                // Any other type string, for example "rounded", is looked up as a template name in
                // the parsing context.
                val template = context.templates.getOrThrow(type, data)
                // A template of any other kind is reported as a type mismatch on the type field
                // and is not resolved.
                if (template !is StrokeTemplate) {
                    throw typeMismatch(data, "type", type)
                }

                styleProvider.strokeTemplateResolver.value.resolve(template)
            }
        }
    }
}
