package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Maps FillState to and from JSON by its "type" field: "non_modal" for FillSolid and "modal" for
 * FillGradient.
 */
class ModalTypeSerializer(val dependencies: ComponentRegistry) : Serializer<FillState, JSONObject>, Deserializer<JSONObject, FillState> {

    override fun deserialize(context: ParsingContext, data: JSONObject): FillState {
        val typeStr: String = JsonPropertyParser.readString(context, data, "type")
        return when {
            typeStr == "non_modal" -> {
                dependencies.solidEntityParser.value
                FillSolid(SolidColorValue())
            }
            typeStr == "modal" -> {
                dependencies.gradientEntityParser.value
                FillGradient(GradientValue())
            }
            else -> {
                // Any other type is treated as a template id. An unknown id throws from
                // getOrThrow, and a template that is not a TemplateEntity throws a type mismatch
                // on "type".
                val template = context.templates.getOrThrow(typeStr, data) as? TemplateEntity
                    ?: throw typeMismatch(data, "type", typeStr)
                val typedResolver = dependencies.templateResolver.value
                typedResolver.resolveTemplate(template)
            }
        }
    }

    override fun serialize(context: ParsingContext, value: FillState): JSONObject {
        return writeFill(context, value)
    }

    fun writeFill(context: ParsingContext, value: FillState): JSONObject {
        // With no else branch, FillState must be sealed with exactly these two subtypes. A new
        // subtype stops this from compiling until it gets a branch.
        return when (value) {
            is FillSolid -> {
                dependencies.solidEntityParser.value
                JSONObject().also { JsonPropertyParser.write(context, it, "type", "non_modal") }
            }
            is FillGradient -> {
                dependencies.gradientEntityParser.value
                JSONObject().also { JsonPropertyParser.write(context, it, "type", "modal") }
            }
        }
    }
}
