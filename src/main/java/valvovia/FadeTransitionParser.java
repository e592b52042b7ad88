/*
 * Converts a fade transition between JSON and FadeTransitionEntity. parse reads alpha, duration,
 * interpolator and start_delay as expressions, each with a default. write emits the same four keys
 * plus a fixed "type": "fade" entry. deserialize and serialize are the untyped interface entry
 * points; they cast their input and delegate to parse and write.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class FadeTransitionParser implements Serializer, Deserializer {
    public static FadeTransitionEntity parse(ParsingContext context, JSONObject jsonObject) throws JSONException {
        // Each read is given a converter, an optional validator and a default. A null result is
        // still replaced by that same default before the entity is built.
        Expression optionalExpression = JsonExpressionParser.readOptionalExpression(context, jsonObject, "alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, FadeTransitionDefaults.ALPHA_VALIDATOR, FadeTransitionDefaults.DEFAULT_ALPHA);
        Expression expression = optionalExpression == null ? FadeTransitionDefaults.DEFAULT_ALPHA : optionalExpression;
        Expression optionalExpression2 = JsonExpressionParser.readOptionalExpression(context, jsonObject, "duration", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, FadeTransitionDefaults.DURATION_VALIDATOR, FadeTransitionDefaults.DEFAULT_DURATION);
        Expression expression2 = optionalExpression2 == null ? FadeTransitionDefaults.DEFAULT_DURATION : optionalExpression2;
        // The interpolator is read as a string mapped through InterpolatorKind.FROM_STRING and,
        // unlike the other three properties, has no validator.
        Expression optionalExpression3 = JsonExpressionParser.readOptionalExpression(context, jsonObject, "interpolator", FadeTransitionDefaults.INTERPOLATOR_TYPE_HELPER, InterpolatorKind.FROM_STRING, FadeTransitionDefaults.DEFAULT_INTERPOLATOR);
        Expression expression3 = optionalExpression3 == null ? FadeTransitionDefaults.DEFAULT_INTERPOLATOR : optionalExpression3;
        Expression optionalExpression4 = JsonExpressionParser.readOptionalExpression(context, jsonObject, "start_delay", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, FadeTransitionDefaults.START_DELAY_VALIDATOR, FadeTransitionDefaults.DEFAULT_START_DELAY);
        return new FadeTransitionEntity(expression, expression2, expression3, optionalExpression4 == null ? FadeTransitionDefaults.DEFAULT_START_DELAY : optionalExpression4);
    }

    public static JSONObject write(ParsingContext context, FadeTransitionEntity value) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(context, jSONObject, "alpha", value.alpha);
        JsonExpressionParser.writeExpression(context, jSONObject, "duration", value.duration);
        // The interpolator goes back to a string through InterpolatorKind.TO_STRING, mirroring
        // FROM_STRING in parse; the other three are written without a converter.
        JsonExpressionParser.writeExpression(context, jSONObject, "interpolator", value.interpolator, InterpolatorKind.TO_STRING);
        JsonExpressionParser.writeExpression(context, jSONObject, "start_delay", value.startDelay);
        // The type tag is written on every call, although parse never reads it.
        JsonPropertyParser.write(context, jSONObject, "type", "fade");
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // data must be a JSONObject, or the cast throws ClassCastException; a JSONException from
        // parsing propagates.
        return parse(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        // value must be a FadeTransitionEntity, or the cast throws ClassCastException.
        return write(context, (FadeTransitionEntity) value);
    }
}
