/*
 * Converts DictTemplate values to and from JSON objects for the div parsing framework. Writing
 * emits a type key of "dict" plus the value field. Reading builds a new template from the value
 * field, using a parent template's value when one is given.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DictSerializer implements Serializer, TemplateDeserializer {
    /**
     * Only two keys are written, and value goes through the expression field writer rather than as
     * a plain property.
     */
    public static JSONObject toJson(ParsingContext context, DictTemplate value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "dict");
        JsonFieldParser.writeExpressionField(context, json, "value", value.value);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object jsonValue) throws JSONException {
        DictTemplate dictTemplate = (DictTemplate) template;
        JSONObject json = (JSONObject) jsonValue;
        // The override flag is read from the caller's context before restrictPropertyOverride
        // replaces it, and it is passed on separately so this field still follows the caller's
        // setting.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // With no parent template the last argument is null; otherwise it is the parent's value
        // field.
        return new DictTemplate(JsonFieldParser.readFieldWithExpression(restricted, json, "value",
                TypeHelpersKt.TYPE_HELPER_DICT, allowPropertyOverride, dictTemplate != null ? dictTemplate.value : null));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return toJson(context, (DictTemplate) value);
    }
}
