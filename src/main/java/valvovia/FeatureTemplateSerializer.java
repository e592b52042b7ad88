/*
 * Serializes a FeatureTemplate field by field with writeExpressionField. Easing is the only field
 * given a converter, InterpolatorKind.TO_STRING; the rest are written as they are. Keys appear in
 * the JSON in call order.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FeatureTemplate: "easing" (its wire name), "start_value", "end_value", "pivot_x",
 * "pivot_y" and "enabled".
 */
public final class FeatureTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The unchecked cast throws ClassCastException for any type other than FeatureTemplate.
        FeatureTemplate template = (FeatureTemplate) value;
        JSONObject json = new JSONObject();
        // InterpolatorKind.TO_STRING writes the easing kind's string form under "easing".
        JsonFieldParser.writeExpressionField(context, json, "easing", template.getEasing(), InterpolatorKind.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "start_value", template.getStartValue());
        JsonFieldParser.writeExpressionField(context, json, "end_value", template.getEndValue());
        JsonFieldParser.writeExpressionField(context, json, "pivot_x", template.getPivotX());
        JsonFieldParser.writeExpressionField(context, json, "pivot_y", template.getPivotY());
        // The "enabled" key is filled from getEnabledFlag, so the getter name and the JSON key
        // differ; renaming either one must keep this pairing.
        JsonFieldParser.writeExpressionField(context, json, "enabled", template.getEnabledFlag());
        return json;
    }
}
