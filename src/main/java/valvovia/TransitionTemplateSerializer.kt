/*
 * Converts transition templates between JSON and a wrapper with two cases, SetTemplateValue and
 * ChangeBoundsTemplateValue, and hands each case to its serializer from componentRegistry.
 * Deserializing reads "type" and looks it up among the parsing context's templates; a match there
 * decides the case and serves as the parent template. Serializing picks the case from the value's
 * class.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class TransitionTemplateSerializer(
    @JvmField val componentRegistry: ComponentRegistry
) : Serializer<JSONObject, TransitionTemplateValue>, Deserializer<JSONObject, TransitionTemplateValue> {

    /**
     * Any TransitionTemplateValue other than the two handled cases throws
     * NoWhenBranchMatchedException.
     */
    fun serializeTemplate(context: ParsingContext, value: TransitionTemplateValue): JSONObject {
        val componentRegistry = this.componentRegistry
        if (value is SetTemplateValue) {
            return (componentRegistry.setTemplateParser.value as SetTemplateSerializer).serializeSet(context, value.template)
        }
        if (value is ChangeBoundsTemplateValue) {
            val changeBoundsTemplateSerializer = componentRegistry.changeBoundsTemplateParser.value as ChangeBoundsTemplateSerializer
            return ChangeBoundsTemplateSerializer.serializeSet(context, value.template)
        }
        throw NoWhenBranchMatchedException()
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): TransitionTemplateValue {
        // Example: with "type": "my_fade" and a template of that name registered as a
        // SetTemplateValue, the type becomes "set" and that template's inner template is parsed as
        // the parent.
        var type = JsonPropertyParser.readString(context, data, "type")
        val entityTemplate = context.templates.get(type)
        val transitionTemplateValue = if (entityTemplate is TransitionTemplateValue) entityTemplate else null
        // A known parent template decides the type.
        if (transitionTemplateValue != null) {
            type = if (transitionTemplateValue is SetTemplateValue) {
                "set"
            } else if (transitionTemplateValue is ChangeBoundsTemplateValue) {
                "change_bounds"
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        val componentRegistry = this.componentRegistry
        // The type is taken from the parent's case, so here a parent is always a SetTemplateValue
        // and a ChangeBoundsTemplateValue parent never reaches the set parser.
        if (type == "set") {
            val setTemplateParser = componentRegistry.setTemplateParser.value as SetTemplateSerializer
            var parentTemplate: Any? = null
            if (transitionTemplateValue != null) {
                parentTemplate = if (transitionTemplateValue is SetTemplateValue) {
                    transitionTemplateValue.template
                } else if (transitionTemplateValue is ChangeBoundsTemplateValue) {
                    transitionTemplateValue.template
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            return SetTemplateValue(setTemplateParser.parseSet(context, parentTemplate as SetTemplate?, data))
        }
        // A type that is neither a registered template name nor "set" or "change_bounds" fails
        // with a type-mismatch exception that names the "type" field.
        if (type != "change_bounds") {
            throw typeMismatch(data, "type", type)
        }
        val changeBoundsTemplateSerializer = componentRegistry.changeBoundsTemplateParser.value as ChangeBoundsTemplateSerializer
        var parentTemplate: Any? = null
        if (transitionTemplateValue != null) {
            parentTemplate = if (transitionTemplateValue is SetTemplateValue) {
                transitionTemplateValue.template
            } else if (transitionTemplateValue is ChangeBoundsTemplateValue) {
                transitionTemplateValue.template
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        return ChangeBoundsTemplateValue(
            ChangeBoundsTemplateSerializer.deserializeChangeBounds(context, parentTemplate as FadeTransitionTemplate?, data)
        )
    }

    override fun serialize(context: ParsingContext, value: TransitionTemplateValue): JSONObject {
        return serializeTemplate(context, value)
    }
}
