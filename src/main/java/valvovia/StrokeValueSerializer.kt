/*
 * Turns a stroke JSON object into a StrokeValue and back, with the same four keys in both
 * directions. The colour, unit and width go through DivKit's expression readers and writers, while
 * the style is handed to the registry's stroke style parser. Neither method keeps state between
 * calls.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

/**
 * Reads and writes a StrokeValue (a DivKit "stroke"): "color", and the optional "style", "unit"
 * and "width" (>= 0), which take ExpressionDefaults13's defaults when absent.
 */
class StrokeValueSerializer(private val component: ComponentRegistry) :
    Serializer<JSONObject, StrokeValue>, Deserializer<JSONObject, StrokeValue> {

    /**
     * Colour is the one property with no default, so it is read with the required reader. The
     * width validator runs on the read value, and the elvis fills in the default style when
     * "style" is missing.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): StrokeValue = StrokeValue(
        JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonPropertyParser.readOptional(context, data, "style", component.strokeStyleParser) ?: ExpressionDefaults13.STYLE_DEFAULT,
        JsonExpressionParser.readOptionalExpression(
            context, data, "unit", ExpressionDefaults13.TYPE_HELPER_UNIT, DivSizeUnit.FROM_STRING, ExpressionDefaults13.UNIT_DEFAULT,
        ),
        JsonExpressionParser.readOptionalExpression(
            context, data, "width", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE, ExpressionDefaults13.WIDTH_VALIDATOR, ExpressionDefaults13.WIDTH_DEFAULT,
        ),
    )

    /**
     * Each field is always written, so values that were defaulted on reading come back as explicit
     * keys. For example, input holding only "color" is written back with "style", "unit" and
     * "width" as well.
     */
    override fun serialize(context: ParsingContext, value: StrokeValue): JSONObject {
        val json = JSONObject()
        // The colour is held as an int and converted back to its string form here, the reverse of
        // the conversion used on reading.
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "style", value.style, component.strokeStyleParser)
        JsonExpressionParser.writeExpression(context, json, "unit", value.unit, DivSizeUnit.TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "width", value.width)
        return json
    }
}
