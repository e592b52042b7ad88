/*
 * Converts shape drawable templates to and from JSON by delegating to the shape drawable template
 * parser held by the component registry. Serializing passes the wrapped prototype straight
 * through. Deserializing reads the "type" property and looks it up among the templates in the
 * parsing context. A matching template's prototype then becomes the parent for parsing.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

class ShapeDrawableJsonConverter(val component: ComponentRegistry) : Serializer<JSONObject, ShapeDrawableTemplate>,
    Deserializer<JSONObject, ShapeDrawableTemplate> {

    override fun serialize(context: ParsingContext, value: ShapeDrawableTemplate): JSONObject {
        return (component.shapeDrawableTemplateParser.value.serialize(context, value.prototype))
    }

    override fun deserialize(context: ParsingContext, dataJsonObject: JSONObject): ShapeDrawableTemplate {
        // For example, a type "my_shape" that is registered as a ShapeDrawableTemplate yields a
        // parent and is then treated as "shape_drawable".
        var templateType = JsonPropertyParser.readString(context, dataJsonObject, "type")
        val parent = context.templates.get(templateType) as? ShapeDrawableTemplate
        // A known template id resolves to the shape drawable type
        if (parent != null) {
            templateType = "shape_drawable"
        }
        // Without a parent, the type must literally be "shape_drawable", and anything else throws
        // a type mismatch.
        if (templateType != "shape_drawable") {
            throw typeMismatch(dataJsonObject, "type", templateType)
        }
        // The parent is null when the type was given literally, so the JSON is parsed without
        // inherited fields.
        return ShapeDrawableTemplate(
            component.shapeDrawableTemplateParser.value.deserialize(
                context, parent?.prototype, dataJsonObject
            )
        )
    }
}
