/*
 * Builds a fresh JSONObject from a transition template for the DivKit serializer: serialize casts
 * its argument, writes each template field through JsonExpressionParser under its key, and returns
 * the object, so each call gives a new, unshared result.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a TransitionTemplate (an entity, all values expressions): "interpolator" (its wire name),
 * "start_alpha", "end_alpha", "scale", "duration" and "enabled".
 */
public final class TransitionEntitySerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The cast needs a TransitionTemplate, and any other value throws ClassCastException
        // before anything is written.
        TransitionTemplate transition = (TransitionTemplate) value;
        JSONObject json = new JSONObject();
        // Only the interpolator needs InterpolatorKind.TO_STRING, because its expression holds the
        // enum, while the numeric and boolean fields are written as they are.
        JsonExpressionParser.writeExpression(context, json, "interpolator", transition.interpolator, InterpolatorKind.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "start_alpha", transition.startAlpha);
        JsonExpressionParser.writeExpression(context, json, "end_alpha", transition.endAlpha);
        JsonExpressionParser.writeExpression(context, json, "scale", transition.scale);
        JsonExpressionParser.writeExpression(context, json, "duration", transition.duration);
        JsonExpressionParser.writeExpression(context, json, "enabled", transition.enabled);
        return json;
    }
}
