package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a ClampedRangeTemplate, the template of a scroll-by action, with the keys its entity
 * (ExpressionBundle2) is written with: type "scroll_by", "animated" (enabled), "id" (defaultValue),
 * "item_count" (minValue), "offset" (maxValue) and "overflow" (mode, by its wire name).
 */
public final class ClampedRangeTemplateParser implements Serializer {
    public final JSONObject serialize(ParsingContext context, ClampedRangeTemplate template) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "scroll_by");
        JsonFieldParser.writeExpressionField(context, json, "animated", template.enabled);
        JsonFieldParser.writeField(context, json, "id", template.defaultValue);
        JsonFieldParser.writeExpressionField(context, json, "item_count", template.minValue);
        JsonFieldParser.writeExpressionField(context, json, "offset", template.maxValue);
        JsonFieldParser.writeExpressionField(context, json, "overflow", template.mode, ClampMode.TO_STRING);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ClampedRangeTemplate) value);
    }
}
