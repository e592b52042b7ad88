/*
 * Converts a ScaleFadeTransition between JSON and the object for DivKit parsing. deserialize reads
 * six optional expressions, each with a type helper, a converter and a constant default; serialize
 * casts its argument and hands it to toJson, which writes the same six keys. The defaults are
 * built once as static constants and passed to every read.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a ScaleFadeTransition with the keys of its template, DivAnimationTemplate:
 * "duration", "interpolator" (its wire name), "pivot_x", "pivot_y", "alpha" and "start_delay".
 * An absent key takes the transition's default (200, ease_in_out, 0.5, 0.5, 0.0, 0).
 */
public final class ScaleFadeTransitionJsonSerializer implements Serializer, Deserializer {
    private static final Expression DURATION_DEFAULT = Expression.constant(200L);
    private static final Expression INTERPOLATOR_DEFAULT = Expression.constant(InterpolatorKind.EASE_IN_OUT);
    /**
     * One constant serves as the default of both pivot_x and pivot_y.
     */
    private static final Expression PIVOT_DEFAULT = Expression.constant(0.5);
    private static final Expression ALPHA_DEFAULT = Expression.constant(0.0);
    private static final Expression START_DELAY_DEFAULT = Expression.constant(0L);

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Any data that is not a JSONObject fails here with a ClassCastException.
        JSONObject json = (JSONObject) data;
        // For example, {"alpha": 0.3} gives duration 200, ease_in_out, pivots 0.5 and 0.5, alpha
        // 0.3 and start delay 0. Pivots and alpha are all doubles, so the argument order is not
        // checked by type.
        return new ScaleFadeTransition(
                JsonExpressionParser.readOptionalExpression(context, json, "duration", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, DURATION_DEFAULT),
                JsonExpressionParser.readOptionalExpression(context, json, "interpolator", SlideTransition.INTERPOLATOR_TYPE_HELPER, InterpolatorKind.FROM_STRING, INTERPOLATOR_DEFAULT),
                JsonExpressionParser.readOptionalExpression(context, json, "pivot_x", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, PIVOT_DEFAULT),
                JsonExpressionParser.readOptionalExpression(context, json, "pivot_y", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, PIVOT_DEFAULT),
                JsonExpressionParser.readOptionalExpression(context, json, "alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, ALPHA_DEFAULT),
                JsonExpressionParser.readOptionalExpression(context, json, "start_delay", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, START_DELAY_DEFAULT));
    }

    public final JSONObject toJson(ParsingContext context, ScaleFadeTransition transition) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "duration", transition.duration);
        // Only the interpolator needs a converter: InterpolatorKind.TO_STRING, the counterpart of
        // the FROM_STRING used when reading; unlike the rounded rectangle serializer, no type key
        // is written.
        JsonExpressionParser.writeExpression(context, json, "interpolator", transition.interpolator, InterpolatorKind.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "pivot_x", transition.pivotX);
        JsonExpressionParser.writeExpression(context, json, "pivot_y", transition.pivotY);
        JsonExpressionParser.writeExpression(context, json, "alpha", transition.alpha);
        JsonExpressionParser.writeExpression(context, json, "start_delay", transition.startDelay);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // A value of any other type throws ClassCastException.
        return toJson(context, (ScaleFadeTransition) value);
    }
}
