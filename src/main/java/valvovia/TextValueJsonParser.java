/*
 * Deserializes a text/value template on top of an optional parent template and serializes it back.
 * deserialize reads the override flag from the caller's context, then reads both fields through a
 * restricted context, with each field falling back to the parent's matching field. serialize
 * writes the same two fields under the same keys.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes TextValueTemplate, the template of a TextValuePair: the optional "text" and the
 * required "value", both string expressions, as TextValuePairParser reads the entity.
 */
public final class TextValueJsonParser implements Serializer, TemplateDeserializer {
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
            throws JSONException {
        // The parent template may be null. Every use of it below is guarded, and when it is null
        // neither field has a fallback.
        TextValueTemplate parent = (TextValueTemplate) template;
        JSONObject json = (JSONObject) data;
        // The override flag is read before the context is restricted for the nested reads.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // "text" uses the optional reader and "value" the required one. Both receive the flag
        // captured before the restriction, along with the parent's field for that key.
        return new TextValueTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(restricted, json, "text", TypeHelpersKt.TYPE_HELPER_STRING,
                        allowPropertyOverride, parent != null ? parent.textField : null),
                JsonFieldParser.readFieldWithExpression(restricted, json, "value", TypeHelpersKt.TYPE_HELPER_STRING,
                        allowPropertyOverride, parent != null ? parent.typeField : null));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        TextValueTemplate template = (TextValueTemplate) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "text", template.textField);
        // typeField is written under "value", which is the same mapping deserialize uses when it
        // reads it.
        JsonFieldParser.writeExpressionField(context, json, "value", template.typeField);
        return json;
    }
}
