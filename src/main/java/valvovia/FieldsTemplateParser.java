package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FieldsTemplate: its three fields under "primary", "secondary" and "tertiary" (a
 * reference as "$name", an open field not at all).
 */
public final class FieldsTemplateParser implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        FieldsTemplate template = (FieldsTemplate) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "primary", template.getPrimaryField());
        JsonFieldParser.writeField(context, json, "secondary", template.getSecondaryField());
        JsonFieldParser.writeField(context, json, "tertiary", template.getTertiaryField());
        return json;
    }
}
