/*
 * Converts ExpressionBundle to and from JSON. Each nested object goes to its parser in the
 * ComponentRegistry, and each key uses the same parser for reading and writing.
 */
package valvovia

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a border (ExpressionBundle): "corner_radius" (>= 0), "corners_radius",
 * "has_shadow" (false when absent), "shadow" and "stroke".
 */
class BundleJsonParser(private val component: ComponentRegistry) :
    Serializer<JSONObject, ExpressionBundle>, Deserializer<JSONObject, ExpressionBundle> {

    /**
     * Constructor arguments are positional and follow the key order. The corner_radius value
     * reuses CornersRadiusSerializer's validator, and has_shadow falls back to DEFAULT_VISIBLE.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): ExpressionBundle = ExpressionBundle(
        JsonExpressionParser.readOptionalExpression(context, data, "corner_radius", TYPE_HELPER_INT, NUMBER_TO_INT, CornersRadiusSerializer.RADIUS_VALIDATOR),
        JsonPropertyParser.readOptional(context, data, "corners_radius", component.cornersRadiusParser),
        JsonExpressionParser.readOptionalExpression(context, data, "has_shadow", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, ExpressionBundle.DEFAULT_VISIBLE),
        JsonPropertyParser.readOptional(context, data, "shadow", component.shadowParser),
        JsonPropertyParser.readOptional(context, data, "stroke", component.strokeParser),
    )

    /**
     * Keys are written in the same order that deserialize reads them.
     */
    override fun serialize(context: ParsingContext, value: ExpressionBundle): JSONObject {
        val json = JSONObject()
        // The property names differ from the keys: offset is "corner_radius", border is
        // "corners_radius", visible is "has_shadow", transition is "shadow" and transform is
        // "stroke". Renaming a key means changing both methods.
        JsonExpressionParser.writeExpression(context, json, "corner_radius", value.offset)
        JsonPropertyParser.write(context, json, "corners_radius", value.border, component.cornersRadiusParser)
        JsonExpressionParser.writeExpression(context, json, "has_shadow", value.visible)
        JsonPropertyParser.write(context, json, "shadow", value.transition, component.shadowParser)
        JsonPropertyParser.write(context, json, "stroke", value.transform, component.strokeParser)
        return json
    }
}
