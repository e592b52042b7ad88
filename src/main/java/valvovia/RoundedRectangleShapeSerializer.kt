/*
 * Converts a "rounded_rectangle" shape between JSON and RoundedRectangleShape. deserialize reads
 * each key and lets only the three sizes fall back to defaults when a key is absent; serialize
 * writes the same keys back and adds the type tag. Both directions take their size and stroke
 * converters from the injected ComponentRegistry, so the two stay symmetric only while each side
 * uses the same member for a key.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a "rounded_rectangle" shape: the optional "background_color" and "stroke", and
 * the fixed sizes "corner_radius", "item_height" and "item_width" (RoundedRectangleShape's
 * defaults when absent).
 */
class RoundedRectangleShapeSerializer(private val component: ComponentRegistry) :
    Serializer<JSONObject, RoundedRectangleShape>, Deserializer<JSONObject, RoundedRectangleShape> {

    /**
     * Arguments must stay in constructor order; the three sizes come from the same parser, so
     * swapping height and width would not be caught by the compiler. An absent background color or
     * stroke stays null.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): RoundedRectangleShape = RoundedRectangleShape(
        JsonExpressionParser.readOptionalExpression(context, data, "background_color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonPropertyParser.readOptional(context, data, "corner_radius", component.V6) ?: RoundedRectangleShape.DEFAULT_CORNER_RADIUS,
        JsonPropertyParser.readOptional(context, data, "item_height", component.V6) ?: RoundedRectangleShape.DEFAULT_ITEM_HEIGHT,
        JsonPropertyParser.readOptional(context, data, "item_width", component.V6) ?: RoundedRectangleShape.DEFAULT_ITEM_WIDTH,
        JsonPropertyParser.readOptional(context, data, "stroke", component.strokeParser),
    )

    override fun serialize(context: ParsingContext, value: RoundedRectangleShape): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "background_color", value.backgroundColor, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "corner_radius", value.cornerRadius, component.V6)
        JsonPropertyParser.write(context, json, "item_height", value.itemHeight, component.V6)
        JsonPropertyParser.write(context, json, "item_width", value.itemWidth, component.V6)
        JsonPropertyParser.write(context, json, "stroke", value.stroke, component.strokeParser)
        // The type tag is written here only; deserialize does not read it.
        JsonPropertyParser.write(context, json, "type", "rounded_rectangle")
        return json
    }
}
