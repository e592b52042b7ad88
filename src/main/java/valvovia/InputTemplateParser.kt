/*
 * Builds an InputTemplate from a JSON object by reading each of its three fields as an optional
 * string expression, with the parent template's field as the fallback. Writing hands the work back
 * to the template itself.
 */
package valvovia

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/**
 * Reads and writes an InputTemplate: the optional string expressions "key", "placeholder" and
 * "regex", the keys InputTemplate.writeToJSON writes.
 */
internal class InputTemplateParser : Serializer<JSONObject, InputTemplate>, TemplateDeserializer<JSONObject, EntityTemplate<*>> {

    override fun deserialize(context: ParsingContext, parent: EntityTemplate<*>?, data: JSONObject): EntityTemplate<*> {
        // A parent that is not an InputTemplate throws ClassCastException. A null parent stays
        // null, so no field has a fallback.
        val parentTemplate = parent as InputTemplate?
        val allowOverride = context.allowPropertyOverride
        // allowOverride is read from the original context first, and the three reads then take a
        // restricted copy of that context.
        val restricted = context.restrictPropertyOverride()
        return InputTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "key", OPTIONAL_STRING, allowOverride, parentTemplate?.key),
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "placeholder", OPTIONAL_STRING, allowOverride, parentTemplate?.placeholder),
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "regex", OPTIONAL_STRING, allowOverride, parentTemplate?.regex),
        )
    }

    /**
     * Delegates to InputTemplate.writeToJSON, so the context is not used.
     */
    override fun serialize(context: ParsingContext, value: InputTemplate): JSONObject = value.writeToJSON()

    private companion object {
        /** The template's expressions are typed String? (a key may be left out). */
        @Suppress("UNCHECKED_CAST")
        val OPTIONAL_STRING = TYPE_HELPER_STRING as TypeHelper<String?>
    }
}
