/*
 * Maps HashedEntity values to and from JSON, taking the concrete handlers from lazily created
 * serializers held by ComponentRegistry. Serializing unwraps the value of each of the two subtypes
 * and passes it to the matching serializer. Deserializing branches on the "type" string: "regex"
 * and "expression" are parsed inline, and any other name is looked up among the context templates
 * and resolved by patternResolver.
 */
package valvovia

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class ExpressionJsonSerializer(val templates: ComponentRegistry) :
    Serializer<HashedEntity, JSONObject>, Deserializer<JSONObject, HashedEntity> {

    override fun serialize(context: ParsingContext, value: HashedEntity): JSONObject {
        return writeValue(context, value)
    }
    /**
     * The when has no else branch, so it must cover every HashedEntity subtype, and a new subtype
     * needs a branch here.
     */
    fun writeValue(context: ParsingContext, value: HashedEntity): JSONObject {
        return when (value) {
            is LeafEntity -> templates.regexSerializer.value.writeValue(context, value.value)
            is ContainerEntity -> templates.expressionSerializer.value.writeValue(context, value.value)
        }
    }

    override fun deserialize(context: ParsingContext, input: JSONObject): HashedEntity {
        val type = JsonPropertyParser.readString(context, input, "type")
        return when (type) {
            "regex" -> {
                // initializes the lazy serializer before parsing
                templates.regexSerializer.value
                // The "pattern" property is read as a string-typed expression that may also be a
                // plain string value.
                val expression = JsonExpressionParser.readExpression(context, input, "pattern", TYPE_HELPER_STRING)
                LeafEntity(RegexEntity(expression))
            }
            "expression" -> {
                // initializes the lazy serializer before parsing
                templates.expressionSerializer.value
                // ANY_TO_BOOLEAN converts the raw "condition" value so that the expression is
                // typed as boolean.
                val expression = JsonExpressionParser.readExpression(
                    context, input, "condition", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN
                )
                ContainerEntity(ConditionEntity(expression))
            }
            else -> {
                // A template that exists but is not a BuiltInJsonTemplate is reported as a type
                // mismatch on the "type" property.
                val template = context.templates.getOrThrow(type, input) as? BuiltInJsonTemplate
                    ?: throw typeMismatch(input, "type", type)
                val value = templates.patternResolver.value.resolveEntity(context, template, input)
                value
            }
        }
    }
}
