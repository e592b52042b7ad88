package valvovia

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Writes a DivBooleanFlags, written from DivBooleanFlags.writeToJSON. No file shows its keys, so
 * each is the field's name in snake case: "border", "is_hidden", "is_animated", "is_clickable" and
 * "transition". The border goes through the insets serializer and the transition through the
 * drawable serializer, the parsers that read these two types elsewhere.
 */
class DivBooleanFlagsSerializer(private val component: ComponentRegistry) : Serializer<JSONObject, DivBooleanFlags> {
    override fun serialize(context: ParsingContext, value: DivBooleanFlags): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "border", value.border, component.Y2)
        JsonExpressionParser.writeExpression(context, json, "is_hidden", value.isHidden)
        JsonExpressionParser.writeExpression(context, json, "is_animated", value.isAnimated)
        JsonExpressionParser.writeExpression(context, json, "is_clickable", value.isClickable)
        JsonPropertyParser.write(context, json, "transition", value.transition, component.trackStyleParser)
        return json
    }
}
