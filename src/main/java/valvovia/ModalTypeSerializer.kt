package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Maps a tooltip's TooltipMode to and from JSON by its "type" field: "non_modal" for
 * TooltipMode.NonModal and "modal" for TooltipMode.Modal.
 */
class ModalTypeSerializer(val dependencies: ComponentRegistry) : Serializer<JSONObject, TooltipMode>, Deserializer<JSONObject, TooltipMode> {

    override fun deserialize(context: ParsingContext, data: JSONObject): TooltipMode {
        val typeStr: String = JsonPropertyParser.readString(context, data, "type")
        return when {
            typeStr == "non_modal" -> {
                dependencies.solidEntityParser.value
                TooltipMode.NonModal(TooltipModeNonModal())
            }
            typeStr == "modal" -> {
                dependencies.gradientEntityParser.value
                TooltipMode.Modal(TooltipModeModal())
            }
            else -> {
                // Any other type is treated as a template id. An unknown id throws from
                // getOrThrow, and a template that is not a PopupModeTemplate throws a type mismatch
                // on "type".
                val template = context.templates.getOrThrow(typeStr, data) as? PopupModeTemplate
                    ?: throw typeMismatch(data, "type", typeStr)
                val typedResolver = dependencies.templateResolver.value
                typedResolver.resolveTemplate(template)
            }
        }
    }

    override fun serialize(context: ParsingContext, value: TooltipMode): JSONObject {
        return writeFill(context, value)
    }

    fun writeFill(context: ParsingContext, value: TooltipMode): JSONObject {
        // With no else branch, TooltipMode must be sealed with exactly these two subtypes. A new
        // subtype stops this from compiling until it gets a branch.
        return when (value) {
            is TooltipMode.NonModal -> {
                dependencies.solidEntityParser.value
                JSONObject().also { JsonPropertyParser.write(context, it, "type", "non_modal") }
            }
            is TooltipMode.Modal -> {
                dependencies.gradientEntityParser.value
                JSONObject().also { JsonPropertyParser.write(context, it, "type", "modal") }
            }
        }
    }
}
