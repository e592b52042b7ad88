/*
 * Turns an ExpressionFieldsTemplate2 into a new JSONObject with one key per template field, each
 * written through JsonFieldParser.writeField with the caller's parsing context.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

/**
 * Writes an ExpressionFieldsTemplate2: "name", "value", "type" and "enabled".
 */
public final class NamedValueTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // Any other value type throws ClassCastException here instead of being written.
        ExpressionFieldsTemplate2 template = (ExpressionFieldsTemplate2) value;
        // A new object on each call, so no state carries over between serializations.
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "name", template.getNameField());
        JsonFieldParser.writeField(context, json, "value", template.getValueField());
        JsonFieldParser.writeField(context, json, "type", template.getTypeField());
        JsonFieldParser.writeField(context, json, "enabled", template.getEnabledField());
        return json;
    }
}
