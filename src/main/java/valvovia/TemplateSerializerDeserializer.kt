/*
 * Converts ShapeTemplate values to and from JSON by handing each shape to its serializer in
 * ComponentRegistry. Writing dispatches on the subtype, Circle or RoundedRectangle. Reading takes
 * the "type" string and looks it up in context.templates. When that finds a ShapeTemplate, the
 * template's kind decides the shape and its inner value is passed to the shape's deserializer as a
 * parent. Otherwise the string itself must be "circle" or "rounded_rectangle", and any other value
 * throws a type mismatch.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

class TemplateSerializerDeserializer(private val components: ComponentRegistry) :
    Serializer<JSONObject, ShapeTemplate>, Deserializer<JSONObject, ShapeTemplate> {

    /**
     * Delegates to writeTemplate, which the Serializer interface and direct callers share.
     */
    override fun serialize(context: ParsingContext, placeTemplate: ShapeTemplate): JSONObject {
        return writeTemplate(context, placeTemplate)
    }

    fun writeTemplate(context: ParsingContext, placeTemplate: ShapeTemplate): JSONObject {
        // A when expression without else must be exhaustive, so these two branches cover every
        // ShapeTemplate subtype.
        return when (placeTemplate) {
            is ShapeTemplate.Circle -> {
                components.circleSerializer.value.serialize(context, placeTemplate.source)
            }
            is ShapeTemplate.RoundedRectangle -> {
                components.roundedRectangleSerializer.value.serialize(context, placeTemplate.request)
            }
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): ShapeTemplate {
        val json = data
        val templateType = JsonPropertyParser.readString(context, json, "type")
        // The "type" value serves as a template name. For example, "type":"my_round" registered as
        // a Circle gives the hint "circle", with that template's source as the parent.
        val template = context.templates.get(templateType)
        
        // A known template decides the type; otherwise the type read from the JSON is used
        val typeHint = if (template is ShapeTemplate) {
            when (template) {
                is ShapeTemplate.Circle -> "circle"
                is ShapeTemplate.RoundedRectangle -> "rounded_rectangle"
            }
        } else {
            templateType
        }

        return when (typeHint) {
            "rounded_rectangle" -> {
                ShapeTemplate.RoundedRectangle(
                    components.roundedRectangleSerializer.value.deserialize(
                        context, (template as? ShapeTemplate.RoundedRectangle)?.request, json
                    )
                )
            }
            "circle" -> {
                ShapeTemplate.Circle(
                    components.circleSerializer.value.deserialize(
                        context, (template as? ShapeTemplate.Circle)?.source, json
                    )
                )
            }
            else -> {
                // The error reports the raw "type" string, not the hint derived from a template.
                throw typeMismatch(json, "type", templateType)
            }
        }
    }
}
