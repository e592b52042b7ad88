/*
 * Reads and writes a template with one optional boolean expression under "is_enabled". deserialize
 * falls back to the parent template's field when a parent is given, and serialize writes that
 * field back as a template field.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes an EnabledTemplate, the template of IsEnabledExpression: its one field,
 * "is_enabled", the key IsEnabledExpressionParser uses.
 */
public final class EnabledTemplateSerializer implements Serializer, TemplateDeserializer {
    /**
     * A null parent gives no inherited value; otherwise, the parent's isEnabled is the fallback.
     * ANY_TO_BOOLEAN and TYPE_HELPER_BOOLEAN handle conversion and type checking of the raw value.
     */
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        EnabledTemplate parentTemplate = (EnabledTemplate) parent;
        // The override flag is taken from the caller's context before restrictPropertyOverride
        // builds the context used for reading. The caller's setting therefore still decides
        // whether this key may override the parent's value.
        boolean allowOverride = context.getAllowPropertyOverride();
        return new EnabledTemplate(JsonFieldParser.readOptionalFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context),
                (JSONObject) data, "is_enabled", TypeHelpersKt.TYPE_HELPER_BOOLEAN, allowOverride,
                parentTemplate != null ? parentTemplate.isEnabled : null, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    /**
     * The value is cast to EnabledTemplate, so any other type throws ClassCastException.
     */
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "is_enabled", ((EnabledTemplate) value).isEnabled);
        return json;
    }
}
