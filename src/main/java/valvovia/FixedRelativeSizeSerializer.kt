/*
 * Converts Pivot values to and from JSON by dispatching on the variant. Fixed and relative values
 * go to serializers held lazily in ComponentRegistry. Any other type name is looked up as a
 * template in the parsing context and resolved. The lazy holders are read only when a matching
 * value is met.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class FixedRelativeSizeSerializer(private val providers: ComponentRegistry) :
    Serializer<JSONObject, Pivot>, Deserializer<JSONObject, Pivot> {

    override fun serialize(context: ParsingContext, ep: Pivot): JSONObject {
        return when (ep) {
            is Pivot.Fixed ->
                providers.fixedSerializerLazy.value.serialize(context, ep.value)
            is Pivot.Relative ->
                providers.relativeSerializerLazy.value.serialize(context, ep.value)
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): Pivot {
        val type = JsonPropertyParser.readString(context, data, "type")

        return when {
            type == "fixed" ->
                Pivot.Fixed(
                    providers.fixedSerializerLazy.value.deserialize(context, data)
                )
            type == "relative" ->
                Pivot.Relative(
                    providers.relativeSerializerLazy.value.deserialize(context, data)
                )
            else -> {
                // If a template is found under this name but is not a PivotTemplate, the result is
                // a type-mismatch error for the type field.
                val template =
                    context.templates.getOrThrow(type, data) as? PivotTemplate
                        ?: throw typeMismatch(data, "type", type)
                providers.templateResolverLazy.value.resolve(context, template, data)
            }
        }
    }
}
