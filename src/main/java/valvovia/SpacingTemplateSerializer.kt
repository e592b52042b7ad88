/*
 * Converts spacing templates to and from JSON by dispatching on the variant to the matching
 * serializer in the config holder. Serialization picks the serializer from the value's subclass.
 * Deserialization reads the "type" field and lets an already registered template of that name
 * decide the variant. It then passes that template as the parent, so the new one builds on it.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONException
import org.json.JSONObject

class SpacingTemplateSerializer(
    private val providers: ConfigHolder,
) : Serializer<JSONObject, SpacingTemplate>, Deserializer<JSONObject, SpacingTemplate> {
    override fun serialize(context: ParsingContext, value: SpacingTemplate): JSONObject =
        when (value) {
            is SpacingTemplate.Default -> providers.defaultSpacingSerializer.value.serialize(
                context,
                value.value
            )

            is SpacingTemplate.Stretch -> providers.stretchSpacingSerializer.value.serialize(
                context,
                value.value
            )
        }

    @Throws(JSONException::class)
    override fun deserialize(
        serializer: ParsingContext,
        input: JSONObject,
    ): SpacingTemplate {
        val type = JsonPropertyParser.readString(serializer, input, "type")
        // The type string is also looked up as a template name. When it names a known spacing
        // template, that template's variant picks the branch. For example, a type "my_gap"
        // registered as Stretch resolves to "stretch".
        val existingTemplate = serializer.templates.get(type) as? SpacingTemplate
        val resolvedType = when (existingTemplate) {
            is SpacingTemplate.Default -> "default"
            is SpacingTemplate.Stretch -> "stretch"
            null -> type
        }
        // After resolution, any type other than the two known names throws a type-mismatch error
        // for the "type" field.
        return when (resolvedType) {
            "default" -> {
                SpacingTemplate.Default(
                    providers.defaultSpacingSerializer.value
                        .deserialize(
                            serializer,
                            (existingTemplate as? SpacingTemplate.Default)?.value,
                            input
                        )
                )
            }

            "stretch" -> {
                SpacingTemplate.Stretch(
                    providers.stretchSpacingSerializer.value
                        .deserialize(
                            serializer,
                            (existingTemplate as? SpacingTemplate.Stretch)?.value,
                            input
                        )
                )
            }

            else -> throw typeMismatch(
                input,
                "type",
                resolvedType
            )
        }
    }
}
