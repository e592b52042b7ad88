/*
 * Turns a TransitionTemplate2 into a new JSONObject with three expression writes; its fields are
 * read through getters, and the interpolator enum goes out by its wire name.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a TransitionTemplate2 with the keys the fade and slide transitions use: "duration",
 * "interpolator" (its wire name) and "start_delay".
 */
public final class TransitionJsonParser implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The cast needs a TransitionTemplate2, and any other value throws ClassCastException.
        TransitionTemplate2 transition = (TransitionTemplate2) value;
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "duration", transition.getDuration());
        // InterpolatorKind.TO_STRING turns the enum into the string that a card holds.
        JsonExpressionParser.writeExpression(context, json, "interpolator", transition.getInterpolator(), InterpolatorKind.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "start_delay", transition.getStartDelay());
        return json;
    }
}
