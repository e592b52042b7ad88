/*
 * Converts animator templates to and from JSON by handing each one to the color or number animator
 * serializer held by the component registry. On output the delegate is chosen by the template's
 * subclass. On input it is chosen by the "type" field, after that field is first resolved through
 * already parsed templates.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class AnimatorTemplateSerializer(private val component: ComponentRegistry) :
    Serializer<JSONObject, AnimatorTemplate>,
    Deserializer<JSONObject, AnimatorTemplate> {

    /**
     * The returned JSON is whatever the chosen delegate produces for the wrapped value.
     */
    override fun serialize(context: ParsingContext, value: AnimatorTemplate): JSONObject {
        return when (value) {
            is ColorAnimatorTemplate -> component.colorAnimatorSerializer.value
                .serialize(context, value.value)

            is NumberAnimatorTemplate -> component.numberAnimatorSerializer.value
                .serialize(context, value.value)
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(
        context: ParsingContext,
        data: JSONObject
    ): AnimatorTemplate {
        val type = JsonPropertyParser.readString(context, data, "type")

        // A "type" that names a stored AnimatorTemplate is resolved to that template's kind and
        // becomes the parent. For example, "fade" stored as a ColorAnimatorTemplate yields
        // "color_animator" with its value as parent. A type with no such template is used as
        // written.
        val parentTemplate = (context.templates.get(type) as? AnimatorTemplate)
        val actualType = parentTemplate?.let { template ->
            when (template) {
                is ColorAnimatorTemplate -> "color_animator"
                is NumberAnimatorTemplate -> "number_animator"
            }
        } ?: type

        return when (actualType) {
            "color_animator" ->
                component.colorAnimatorSerializer.value
                    .deserialize(context, (parentTemplate?.let { template ->
                        when (template) {
                            is ColorAnimatorTemplate -> template.value
                            is NumberAnimatorTemplate -> template.value
                        }
                    } as ColorAnimatorEntityTemplate?), data)
                    .let(::ColorAnimatorTemplate)

            "number_animator" ->
                component.numberAnimatorSerializer.value
                    .deserialize(context, (parentTemplate?.let { template ->
                        when (template) {
                            is ColorAnimatorTemplate -> template.value
                            is NumberAnimatorTemplate -> template.value
                        }
                    } as NumberAnimatorEntityTemplate?), data)
                    .let(::NumberAnimatorTemplate)

            else -> throw typeMismatch(data, "type", actualType)
        }
    }
}
