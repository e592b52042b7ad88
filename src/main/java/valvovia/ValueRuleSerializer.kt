/*
 * Maps a ValueRule to and from JSON by its "type" key. serialize picks the branch by the rule's
 * subclass and hands its payload to a registry parser or to wrapContentToJson. deserialize reads
 * "type" first and sends the same object to the matching reader.
 */
package valvovia

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import org.json.JSONObject

/**
 * Reads and writes a ValueRule, a div's size on one axis. "type" picks the variant: "fixed"
 * (LengthValue, through the registry's LengthValueParser), "match_parent" (CachedHashableJson,
 * through CachedHashableJsonSerializer) or "wrap_content" (BackgroundData).
 */
class ValueRuleSerializer : Serializer<JSONObject, ValueRule>, Deserializer<JSONObject, ValueRule> {

    fun toJson(context: ParsingContext, value: ValueRule): JSONObject = serialize(context, value)

    /**
     * The when has no else, so the compiler requires it to cover every ValueRule subtype; a new
     * subtype needs a branch here.
     */
    override fun serialize(context: ParsingContext, value: ValueRule): JSONObject = when (value) {
        is AnimationValueRule -> builtInParserComponent.V6.value.serialize(context, value.value) as JSONObject
        is JsonValueRule -> builtInParserComponent.V4.value.serialize(context, value.value)
        is BackgroundValueRule -> wrapContentToJson(context, value.value)
    }

    /**
     * The whole object, "type" included, is passed on to the variant's parser. An unknown type
     * such as "auto" is thrown as a type mismatch that names the key and the value.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): ValueRule =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "fixed" -> AnimationValueRule(builtInParserComponent.V6.value.deserialize(context, data) as LengthValue)
            "match_parent" -> JsonValueRule(builtInParserComponent.V4.value.deserialize(context, data) as CachedHashableJson)
            "wrap_content" -> BackgroundValueRule(wrapContentFromJson(context, data))
            else -> throw typeMismatch(data, "type", type)
        }

    /**
     * Writes constrained, max_size and min_size, with both sizes going through V6 just as a
     * "fixed" rule does. It then adds "type" so that deserialize routes the object back here.
     */
    fun wrapContentToJson(context: ParsingContext, value: BackgroundData): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "constrained", value.expression)
        JsonPropertyParser.write(context, json, "max_size", value.first, builtInParserComponent.V6)
        JsonPropertyParser.write(context, json, "min_size", value.second, builtInParserComponent.V6)
        JsonPropertyParser.write(context, json, "type", "wrap_content")
        return json
    }

    /**
     * All three keys are read as optional, so an object that holds only "type" still builds a
     * BackgroundData.
     */
    fun wrapContentFromJson(context: ParsingContext, json: JSONObject): BackgroundData = BackgroundData(
        JsonExpressionParser.readOptionalExpression(context, json, "constrained", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN),
        JsonPropertyParser.readOptional(context, json, "max_size", builtInParserComponent.V6),
        JsonPropertyParser.readOptional(context, json, "min_size", builtInParserComponent.V6),
    )
}
