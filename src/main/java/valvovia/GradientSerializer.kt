/*
 * Converts gradient values to and from JSON by dispatching on the gradient kind. Serialization
 * picks the linear or radial parser from the registry based on the wrapper's runtime type.
 * Deserialization reads the "type" field and maps "gradient" and "radial_gradient" to the matching
 * parser. Any other name is looked up as a template, which must be a GradientTemplate before the
 * registry's entity resolver builds the result.
 */
package valvovia

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class GradientSerializer(private val registry: ComponentRegistry) : Serializer, Deserializer {

    fun serializeGradient(context: ParsingContext, gradient: Gradient): JSONObject? {
        if (gradient is LinearGradient2) {
            return registry.linearGradientParser.value.serialize(context, gradient.value)
        } else if (gradient is RadialGradient2) {
            return registry.radialGradientParser.value.serialize(context, gradient.value)
        } else {
            // Any other Gradient subtype ends here, and null is returned only if the helper
            // returns.
            ThrowHelper.throwNoWhenBranch()
            return null
        }
    }

    override fun deserialize(context: ParsingContext, value: Any?): Gradient {
        val jSONObject = value as JSONObject
        val str = JsonPropertyParser.readString(context, jSONObject, "type")

        if (str == "gradient") {
            return LinearGradient2(registry.linearGradientParser.value.deserialize(context, jSONObject))
        } else if (str == "radial_gradient") {
            return RadialGradient2(registry.radialGradientParser.value.deserialize(context, jSONObject))
        } else {
            // An unrecognised type name is treated as a template id and looked up among the
            // context's templates.
            val orThrow: EntityTemplate<*> = context.templates.getOrThrow(str, jSONObject)
            // A template of any other kind raises a type mismatch that names the "type" field and
            // its value.
            val template = orThrow as? GradientTemplate ?: throw typeMismatch(jSONObject, "type", str)
            return registry.divEntityResolver.value.resolveTemplate(context, template, jSONObject)
        }
    }

    override fun serialize(context: ParsingContext, value: Any?): JSONObject? {
        // The value must be a Gradient, so the cast fails on anything else, including null.
        return serializeGradient(context, value as Gradient)
    }
}
