/*
 * Converts transition models to and from JSON, where the only model kind is a shape drawable.
 * Reading first takes the "type" property. The literal "shape_drawable" is parsed directly by the
 * registry's shape drawable parser, while any other type must name a registered template, which
 * the template resolver merges with the JSON. Writing hands the wrapped value back to the same
 * parser.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class DrawableSerializer(val dependencies: ComponentRegistry) : Serializer<JSONObject, TransitionModel>,
    Deserializer<JSONObject, TransitionModel> {
    override fun serialize(context: ParsingContext, value: TransitionModel): JSONObject =
        when (value) {
            is ShapeDrawableValue -> {
                val shapeDrawableParser by dependencies.shapeDrawableParser
                shapeDrawableParser.writeShapeDrawable(context, value.value)
            }
        }

    override fun deserialize(context: ParsingContext, data: JSONObject): TransitionModel {
        val type = JsonPropertyParser.readString(context, data, "type")
        val result: TransitionModel =
            if (type == "shape_drawable") {
                val shapeDrawableParser by dependencies.shapeDrawableParser
                ShapeDrawableValue(
                    shapeDrawableParser.parseShapeDrawable(
                        context,
                        data
                    )
                )
            } else {
                val resolved = context.templates.getOrThrow(type, data)
                // A template of any other kind is rejected with a type mismatch naming the
                // requested type.
                if (resolved is ShapeDrawableTemplate) {
                    val shapeDrawableTemplateResolver by dependencies.shapeDrawableTemplateResolver
                    shapeDrawableTemplateResolver.resolve(
                        context,
                        resolved,
                        data
                    )
                }
                else
                    throw typeMismatch(data, "type", type)
            }
        return result
    }
}
