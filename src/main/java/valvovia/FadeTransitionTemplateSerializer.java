/*
 * Writes a FadeTransitionTemplate's three fields into a JSONObject with DivKit's JsonFieldParser.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FadeTransitionTemplate with the keys of the transitions it describes: "duration",
 * "interpolator" and "start_delay".
 */
public final class FadeTransitionTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The unchecked cast throws ClassCastException if the value is not a
        // FadeTransitionTemplate.
        FadeTransitionTemplate template = (FadeTransitionTemplate) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "duration", template.getDuration());
        // The interpolator is the only field sent through writeExpressionField with
        // InterpolatorKind.TO_STRING; its getter's result is cast to raw Field for that call.
        JsonFieldParser.writeExpressionField(context, json, "interpolator", (Field) template.getInterpolator(), InterpolatorKind.TO_STRING);
        JsonFieldParser.writeField(context, json, "start_delay", template.getStartDelay());
        return json;
    }
}
