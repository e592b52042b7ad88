/*
 * Turns a DivAnimationTemplate into a JSONObject with one key per template field, each written
 * through JsonFieldParser with the caller's parsing context.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a DivAnimationTemplate: "duration", "interpolator" (its wire name), "pivot_x", "pivot_y",
 * "alpha" and "start_delay".
 */
public final class AnimationTemplateParser implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The cast throws ClassCastException when value is any other type, so only templates of
        // this class may be passed.
        DivAnimationTemplate template = (DivAnimationTemplate) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "duration", template.getDuration());
        // The interpolator is the only field given a converter, InterpolatorKind.TO_STRING, which
        // turns its value into a string before writing.
        JsonFieldParser.writeExpressionField(context, json, "interpolator", template.getInterpolator(), InterpolatorKind.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "pivot_x", template.getPivotX());
        JsonFieldParser.writeExpressionField(context, json, "pivot_y", template.getPivotY());
        JsonFieldParser.writeExpressionField(context, json, "alpha", template.getAlpha());
        JsonFieldParser.writeExpressionField(context, json, "start_delay", template.getStartDelay());
        return json;
    }
}
