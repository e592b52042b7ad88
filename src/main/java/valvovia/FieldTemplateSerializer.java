package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes FieldTemplate3, the template of a "number" typed value: its "value" field is a
 * double expression, as NumberTemplateResolver resolves it and NumberTemplateSerializer writes it.
 */
public final class FieldTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject serialize(ParsingContext context, FieldTemplate3 value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "number");
        JsonFieldParser.writeExpressionField(context, json, "value", value.field);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (FieldTemplate3) value);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
            throws JSONException {
        FieldTemplate3 parent = (FieldTemplate3) template;
        // The override flag is read before the context is restricted for the nested read.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        return new FieldTemplate3(JsonFieldParser.readFieldWithExpression(restricted, (JSONObject) data, "value",
                TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, parent != null ? parent.field : null,
                ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }
}
