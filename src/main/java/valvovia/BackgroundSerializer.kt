/*
 * Converts Background values to and from JSON by delegating to per-variant parsers held as lazy
 * values in ComponentRegistry. Serialization picks the parser from the variant. Deserialization
 * reads the "type" field, maps "solid" and "cloud" to their parsers, and looks any other type up
 * among the context's templates. Each parser is reached through .value.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

public class BackgroundSerializer(public val component: ComponentRegistry) :
    Serializer<JSONObject, Background>, Deserializer<JSONObject, Background> {

    /**
     * The when has no else branch, so it compiles only while Solid and Cloud are the only
     * Background subtypes.
     */
    override fun serialize(context: ParsingContext, value: Background): JSONObject =
        when (value) {
            is Background.Solid -> component.solidBackgroundEntityParser.value.serialize(context, value.value)
            is Background.Cloud -> component.cloudBackgroundParser.value.serialize(context, value.value)
        }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): Background {
        // Only the discriminator is read here. The whole data object, including "type", is then
        // passed to the chosen parser.
        val type = JsonPropertyParser.readString(context, data, "type")
        return when {
            type == "solid" -> Background.Solid(
                component.solidBackgroundEntityParser.value.deserialize(context, data)
            )

            type == "cloud" -> Background.Cloud(
                component.cloudBackgroundParser.value.deserialize(context, data)
            )

            else -> {
                // Any other type is resolved through the templates of the context
                val template = context.templates.getOrThrow(type, data) as? TextRangeBackgroundTemplate
                    ?: throw typeMismatch(data, "type", type)
                // Only an TextRangeBackgroundTemplate gets here; any other template has already thrown
                // typeMismatch.
                component.textRangeBackgroundTemplateResolver.value.resolve(context, template, data)
            }
        }
    }

}
