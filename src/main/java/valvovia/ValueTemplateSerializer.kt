/*
 * Converts TemplateEntity values, which wrap either a fixed or a relative value template, to and
 * from JSON by delegating to the matching parser in the registry. Deserialization picks the
 * variant from the "type" field, or from a named parent template in the parsing context, and gives
 * that parent's value to the parser as a base.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

internal class ValueTemplateSerializer(val templates: ComponentRegistry) :
    Serializer<TemplateEntity, JSONObject>, Deserializer<JSONObject, TemplateEntity> {
    override fun serialize(context: ParsingContext, data: TemplateEntity): JSONObject = serializeValue(context, data)

    /**
     * This when has no else, so a new TemplateEntity subtype needs a branch here before the code
     * compiles.
     */
    fun serializeValue(context: ParsingContext, data: TemplateEntity): JSONObject = when (data) {
        is FixedValueTemplateRef -> templates.fixedValueParser.value.serialize(context, data.value)
        is RelativeValueTemplateRef -> templates.relativeValueParser.value.serialize(context, data.value)
    }

    override fun deserialize(context: ParsingContext, json: JSONObject): TemplateEntity {
        var type = JsonPropertyParser.readString(context, json, "type")

        // type may name a registered template: if "card" is stored as a FixedValueTemplateRef,
        // parent is non-null and type becomes "fixed".
        val template = context.templates[type]
        val parent = template as? TemplateEntity

        // A parent template decides the type on its own
        if (parent != null) {
            type = when (parent) {
                is FixedValueTemplateRef -> FIXED_TYPE
                is RelativeValueTemplateRef -> RELATIVE_TYPE
            }
        }

        return when (type) {
            FIXED_TYPE -> FixedValueTemplateRef(
                templates.fixedValueParser.value.deserialize(
                    context,
                    parent?.let {
                        // Unwraps the parent's value; type was taken from the parent's own
                        // variant, so the cast matches, and a null parent gives null.
                        when (it) {
                            is FixedValueTemplateRef -> it.value
                            is RelativeValueTemplateRef -> it.value
                        }
                    } as FixedValueTemplate?,
                    json
                )
            )
            RELATIVE_TYPE -> RelativeValueTemplateRef(
                templates.relativeValueParser.value.deserialize(
                    context,
                    parent?.let {
                        when (it) {
                            is FixedValueTemplateRef -> it.value
                            is RelativeValueTemplateRef -> it.value
                        }
                    } as RelativeValueTemplate?,
                    json
                )
            )
            else -> throw typeMismatch(json, "type", type)
        }
    }

    private companion object {
        private const val FIXED_TYPE = "fixed"
        private const val RELATIVE_TYPE = "relative"
    }
}
