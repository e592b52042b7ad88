/*
 * Converts div templates that are either slide or overlap templates to and from JSON, delegating
 * to the matching serializer from the component registry. Serialization dispatches on the
 * template's Kotlin type. Deserialization reads the JSON "type" and, when a template is registered
 * under that name, uses that template's kind and its data as the parent.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class SlideOverlayTemplateSerializer(
    val dependencies: ComponentRegistry,
) : Serializer<Any?, Any>, Deserializer<Any, Any?> {

    /**
     * Any value other than a slide or overlap template throws NoWhenBranchMatchedException.
     */
    override fun serialize(context: ParsingContext, value: Any) = serializeTemplate(context, value as JsonTemplateBase)

    fun serializeTemplate(context: ParsingContext, value: JsonTemplateBase): JSONObject? {
        return when {
            value is SlideTemplate -> slideSerializer.serialize(context, value.data)
            value is OverlapTemplate -> overlapSerializer.serialize(context, value.data)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, value: Any): Any? {
        value as JSONObject

        val type = JsonPropertyParser.readString(context, value, "type")
        val template = context.templates[type] as? JsonTemplateBase

        return when {
            (template?.let { t -> if (t is SlideTemplate) "slide" else if (t is OverlapTemplate) "overlap" else throw NoWhenBranchMatchedException() } ?: type) == "slide" -> {
                SlideTemplate(slideSerializer.deserialize(context, (template as? SlideTemplate)?.data, value))
            }
            (template?.let { t -> if (t is SlideTemplate) "slide" else if (t is OverlapTemplate) "overlap" else throw NoWhenBranchMatchedException() } ?: type) == "overlap" -> {
                OverlapTemplate(overlapSerializer.deserialize(context, (template as? OverlapTemplate)?.data, value))
            }
            else -> throw typeMismatch(value, "type", type)
        }
    }

    /**
     * These getters read the registry on every access rather than caching the serializer.
     */
    private val overlapSerializer get() = dependencies.overlapSerializer

    private val slideSerializer get() = dependencies.slideSerializer
}
