package valvovia

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import org.json.JSONObject

/** Writes an ActionSetItem, a request header: "name" and "value". */
class RequestHeaderSerializer : Serializer<JSONObject, ActionSetItem> {
    override fun serialize(context: ParsingContext, value: ActionSetItem): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "name", value.name)
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }
}

/**
 * Writes an ActionSet, a submit action's request: "headers" (items, each by
 * RequestHeaderSerializer), "method" (first, by its wire name) and "url" (second).
 */
class ActionSetSerializer : Serializer<JSONObject, ActionSet> {
    fun a(context: ParsingContext, value: ActionSet): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.writeList(context, json, "headers", value.items, builtInParserComponent.requestHeaderJsonEntityParser)
        JsonExpressionParser.writeExpression(context, json, "method", value.first, RequestMethod.TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "url", value.second)
        return json
    }

    override fun serialize(context: ParsingContext, value: ActionSet): JSONObject = a(context, value)
}
