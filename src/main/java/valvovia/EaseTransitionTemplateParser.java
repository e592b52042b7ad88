/*
 * Writes an ease transition template's five fields into a new JSONObject. The untyped serialize
 * casts its argument and calls b, which does the writing.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an EaseTransitionTemplate: "interpolator" (its wire name), "alpha", "scale", "rotation"
 * and "start_delay".
 */
public final class EaseTransitionTemplateParser implements Serializer {
    public final JSONObject b(ParsingContext context, EaseTransitionTemplate template) {
        JSONObject json = new JSONObject();
        // Only the interpolator gets a converter: InterpolatorKind.TO_STRING turns its value into
        // the string stored in the JSON. The other four fields are written as they stand.
        JsonFieldParser.writeExpressionField(context, json, "interpolator", template.getInterpolator(), InterpolatorKind.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "alpha", template.getAlpha());
        JsonFieldParser.writeExpressionField(context, json, "scale", template.getScale());
        JsonFieldParser.writeExpressionField(context, json, "rotation", template.getRotation());
        JsonFieldParser.writeExpressionField(context, json, "start_delay", template.getStartDelay());
        return json;
    }

    /**
     * The cast to EaseTransitionTemplate throws ClassCastException for any other value.
     */
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return b(context, (EaseTransitionTemplate) value);
    }
}
