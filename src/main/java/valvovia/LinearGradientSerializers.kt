/*
 * Two DivKit serializers for a linear gradient. The filter's writer emits its own fields and hands
 * each point in its list to builtInParserComponent's pathPointJsonEntityParser, which writes the
 * point's color and position.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import org.json.JSONObject

/** Writes a PathPoint: "color" (as "#AARRGGBB") and "position". */
class PathPointSerializer : Serializer<JSONObject, PathPoint> {
    override fun serialize(context: ParsingContext, value: PathPoint): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "position", value.position)
        return json
    }
}

/**
 * Writes a PayturePathFilter, a linear gradient: type "gradient", "angle" (offset), "color_map"
 * (points, each by PathPointSerializer) and "colors" (as "#AARRGGBB").
 */
class PayturePathFilterSerializer : Serializer<JSONObject, PayturePathFilter> {
    override fun serialize(context: ParsingContext, value: PayturePathFilter): JSONObject {
        val json = JSONObject()
        // The fixed "gradient" tag is written first; it is not a field of the filter.
        JsonPropertyParser.write(context, json, "type", "gradient")
        JsonExpressionParser.writeExpression(context, json, "angle", value.offset)
        JsonPropertyParser.writeList(context, json, "color_map", value.points, builtInParserComponent.pathPointJsonEntityParser)
        // Each color goes through COLOR_INT_TO_STRING, the same converter the point writer uses
        // for its single color.
        JsonExpressionParser.writeExpressionList(context, json, "colors", value.colors, COLOR_INT_TO_STRING)
        return json
    }
}
