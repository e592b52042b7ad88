/*
 * Maps each value kind to one condition class in both directions. deserialize picks the class from
 * the "type" string, and serialize picks the string from the class. Both use the same eight names,
 * so a written condition reads back as the same class.
 */
package valvovia

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_DICT
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_JSON_ARRAY
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.internal.parser.URI_TO_STRING
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a typed value (ComparisonCondition): {"type": kind, "value": ...}, the kind one
 * of DivKit's "string", "integer", "number", "color", "boolean", "url", "dict" and "array".
 */
class ComparisonConditionSerializer : Serializer<JSONObject, ComparisonCondition>, Deserializer<JSONObject, ComparisonCondition> {

    /**
     * The "value" read is chosen per kind: integer, number, boolean, color and url pass a
     * converter that turns the raw JSON into the held type, while string, dict and array keep a
     * value only if it already matches the type helper. Any other "type", such as "float", throws
     * typeMismatch naming the key and the value found.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): ComparisonCondition =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "string" -> ObjectCondition(StringTypedValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_STRING)))
            "integer" -> LongCondition(LongValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT)))
            "number" -> DoubleCondition(
                NumberTypedValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)),
            )
            "color" -> ColorCondition(ColorExpression(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT)))
            "boolean" -> BooleanCondition(
                ExpressionValue2(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN)),
            )
            "url" -> HashableCondition(HashableExpression(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_URI, ANY_TO_URI)))
            "dict" -> ExpressionCondition(ExpressionValue3(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_DICT)))
            "array" -> OtherCondition(OtherValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_JSON_ARRAY)))
            else -> throw typeMismatch(data, "type", type)
        }

    /**
     * The when has no else, so it must cover every ComparisonCondition subtype, and a new subtype
     * needs a branch here and in deserialize. Only color and url pass a converter, undoing
     * STRING_TO_COLOR_INT and ANY_TO_URI. The url branch reads HashableExpression's expression
     * from its value property.
     */
    override fun serialize(context: ParsingContext, value: ComparisonCondition): JSONObject = when (value) {
        is ObjectCondition -> writeValue(context, "string", value.value.expression)
        is LongCondition -> writeValue(context, "integer", value.value.expression)
        is DoubleCondition -> writeValue(context, "number", value.value.expression)
        is ColorCondition -> writeValue(context, "color", value.value.expression, COLOR_INT_TO_STRING)
        is BooleanCondition -> writeValue(context, "boolean", value.value.expression)
        is HashableCondition -> writeValue(context, "url", value.value.value, URI_TO_STRING)
        is ExpressionCondition -> writeValue(context, "dict", value.value.expression)
        is OtherCondition -> writeValue(context, "array", value.value.expression)
    }

    /** {"type": [type], "value": [expression]}, a constant written through [converter]. */
    @Suppress("UNCHECKED_CAST")
    fun writeValue(context: ParsingContext, type: String, expression: Expression<*>, converter: Function1<*, Any?>? = null): JSONObject {
        // A fresh object on each call, holding just the two keys.
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", type)
        // The unchecked casts let one helper take any expression and any converter, so matching
        // the converter to the expression's value type is up to the caller, as the color and url
        // branches do.
        JsonExpressionParser.writeExpression(context, json, "value", expression as Expression<Any?>, converter as ((Any?) -> Any?)?)
        return json
    }
}
