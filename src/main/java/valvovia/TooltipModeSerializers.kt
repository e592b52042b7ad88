package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONObject

/** Reads and writes a TooltipModeNonModal: only its "type", "non_modal". */
class TooltipModeNonModalSerializer :
    Serializer<JSONObject, TooltipModeNonModal>, Deserializer<JSONObject, TooltipModeNonModal> {
    override fun serialize(context: ParsingContext, value: TooltipModeNonModal): JSONObject =
        JSONObject().also { JsonPropertyParser.write(context, it, "type", "non_modal") }

    override fun deserialize(context: ParsingContext, data: JSONObject): TooltipModeNonModal = TooltipModeNonModal()
}

/** Reads and writes a TooltipModeModal: only its "type", "modal". */
class TooltipModeModalSerializer :
    Serializer<JSONObject, TooltipModeModal>, Deserializer<JSONObject, TooltipModeModal> {
    override fun serialize(context: ParsingContext, value: TooltipModeModal): JSONObject =
        JSONObject().also { JsonPropertyParser.write(context, it, "type", "modal") }

    override fun deserialize(context: ParsingContext, data: JSONObject): TooltipModeModal = TooltipModeModal()
}

/** The template parser of a non-modal mode: the template has no fields to read or write. */
class NonModalTemplateParser :
    Serializer<JSONObject, NonModalTemplateData>, TemplateDeserializer<JSONObject, NonModalTemplateData> {
    override fun serialize(context: ParsingContext, value: NonModalTemplateData): JSONObject =
        JSONObject().also { JsonPropertyParser.write(context, it, "type", "non_modal") }

    override fun deserialize(context: ParsingContext, parent: NonModalTemplateData?, data: JSONObject) =
        NonModalTemplateData()
}

/** The template parser of a modal mode: the template has no fields to read or write. */
class ModalTemplateParser :
    Serializer<JSONObject, ModalTemplateData>, TemplateDeserializer<JSONObject, ModalTemplateData> {
    override fun serialize(context: ParsingContext, value: ModalTemplateData): JSONObject =
        JSONObject().also { JsonPropertyParser.write(context, it, "type", "modal") }

    override fun deserialize(context: ParsingContext, parent: ModalTemplateData?, data: JSONObject) =
        ModalTemplateData()
}

/** Makes the TooltipMode a PopupModeTemplate stands for (neither kind has fields to resolve). */
class TooltipModeTemplateResolver {
    fun resolveTemplate(template: PopupModeTemplate): TooltipMode = when (template) {
        is NonModalTemplate -> TooltipMode.NonModal(TooltipModeNonModal())
        is ModalTemplate -> TooltipMode.Modal(TooltipModeModal())
    }
}
