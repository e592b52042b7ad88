/*
 * Turns a FieldsTemplate2 into a JSON object by handing each of its four template fields to
 * JsonFieldParser.writeField under its own key, in a fixed order.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FieldsTemplate2: "opacity", "duration", "offset" and "radius".
 */
public final class FieldsTemplateWriter implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The cast throws ClassCastException for any other value type, so only a FieldsTemplate2
        // may be passed in.
        FieldsTemplate2 template = (FieldsTemplate2) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "opacity", template.opacityField);
        JsonFieldParser.writeField(context, json, "duration", template.durationField);
        JsonFieldParser.writeField(context, json, "offset", template.offsetField);
        JsonFieldParser.writeField(context, json, "radius", template.radiusField);
        return json;
    }
}
