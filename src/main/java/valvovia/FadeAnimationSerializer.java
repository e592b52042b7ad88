/*
 * Serializes a FadeAnimation into a JSONObject. Four expression fields go through
 * JsonExpressionParser.writeExpression, and the interpolator additionally passes through
 * InterpolatorKind.TO_STRING. spec is written as a plain property with JsonPropertyParser.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FadeAnimation with the keys the fade transition uses ("alpha", "start_delay",
 * "duration", "interpolator" by its wire name) and its count "spec".
 */
public final class FadeAnimationSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The unchecked cast throws ClassCastException for anything but a FadeAnimation.
        FadeAnimation animation = (FadeAnimation) value;
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "alpha", animation.alpha);
        JsonExpressionParser.writeExpression(context, json, "start_delay", animation.startDelay);
        JsonExpressionParser.writeExpression(context, json, "duration", animation.duration);
        // Only the interpolator gets a converter, so its kind is written as its string form, not
        // as the enum constant.
        JsonExpressionParser.writeExpression(context, json, "interpolator", animation.interpolator, InterpolatorKind.TO_STRING);
        // spec is a plain value, not an expression, so it goes through JsonPropertyParser.write
        // rather than writeExpression.
        JsonPropertyParser.write(context, json, "spec", animation.spec);
        return json;
    }
}
