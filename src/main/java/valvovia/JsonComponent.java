package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ActionSetItemTemplate, the template of a name/value pair such as a request header
 * (ActionSetItem): its "name" and "value" fields.
 */
public final class JsonComponent implements Serializer {
    public final JSONObject serialize(ParsingContext context, ActionSetItemTemplate template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "name", template.name);
        JsonFieldParser.writeExpressionField(context, json, "value", template.value);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ActionSetItemTemplate) value);
    }
}
