/*
 * Converts popup mode templates to and from JSON, telling the two kinds, non_modal and modal,
 * apart by the "type" property. Writing emits only that property. Reading returns a new template
 * of the chosen kind holding default data.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

internal class PopupTemplateConverter(@JvmField val dependencies: ComponentRegistry) :
    Serializer<JSONObject, PopupModeTemplate>, Deserializer<JSONObject, PopupModeTemplate> {

    /**
     * A subtype other than the two known kinds throws NoWhenBranchMatchedException.
     */
    fun toJson(context: ParsingContext, x: PopupModeTemplate): JSONObject {
        when (x) {
            is NonModalTemplate -> {
                val parser = dependencies.nonModalParser.value
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "non_modal")

                return json
            }

            is ModalTemplate -> {
                val parser = dependencies.modalParser.value
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "modal")

                return json
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun serialize(context: ParsingContext, value: PopupModeTemplate): JSONObject =
        toJson(context, value)

    override fun deserialize(context: ParsingContext, data: JSONObject): PopupModeTemplate {
        var type = JsonPropertyParser.readString(context, data, "type")
        // The type string is also looked up as a template name. When it names a stored
        // PopupModeTemplate, that template's kind replaces the string: "type": "my_popup" naming a
        // ModalTemplate takes the modal branch.
        val template = context.templates.get(type)
        val x = if (template is PopupModeTemplate) template else null
        if (x != null) {
            type = when (x) {
                is NonModalTemplate -> "non_modal"
                is ModalTemplate -> "modal"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Any other string, neither a known kind nor the name of a stored popup template, throws
        // typeMismatch for the "type" property.
        return when (type) {
            "non_modal" -> {
                val parser = dependencies.nonModalParser.value
                val parent = when (x) {
                    null -> null
                    is NonModalTemplate -> x.value
                    is ModalTemplate -> x.value
                    else -> throw NoWhenBranchMatchedException()
                } as NonModalTemplateData?

                NonModalTemplate(NonModalTemplateData())
            }

            "modal" -> {
                val parser = dependencies.modalParser.value
                val parent = when (x) {
                    null -> null
                    is NonModalTemplate -> x.value
                    is ModalTemplate -> x.value
                    else -> throw NoWhenBranchMatchedException()
                } as ModalTemplateData?

                ModalTemplate(ModalTemplateData())
            }

            else -> throw typeMismatch(data, "type", type)
        }
    }
}
