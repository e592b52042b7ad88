package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes slide-transition JSON. Every field is optional. A missing duration, edge,
 * interpolator or start_delay falls back to the matching SlideTransition default.
 */
public final class SlideTransitionParser implements Serializer, Deserializer {
    /**
     * Registry that supplies the dimension parser used to read and write distance.
     */
    public final ComponentRegistry a;

    public SlideTransitionParser(ComponentRegistry componentRegistry) {
        this.a = componentRegistry;
    }

    /**
     * Distance goes through the registry's dimension parser, and no default is substituted for it.
     * Each of the four expression fields is read with its type helper, string or number converter
     * and, where present, a validator. The reader also receives the matching default. Parsing
     * problems surface as the declared JSONException.
     */
    public final SlideTransition a(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        UnitValue2 unitValue2 = (UnitValue2) JsonPropertyParser.readOptional(parsingContext, jSONObject, "distance", this.a.dimensionParser);
        // Duration and start_delay share the int type helper and the number-to-int converter but
        // each has its own validator.
        TypeHelper typeHelper = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 function1 = ParsingConvertersKt.NUMBER_TO_INT;
        ValueValidator durationValidator = SlideTransition.DURATION_VALIDATOR;
        Expression expression = SlideTransition.DURATION_DEFAULT;
        Expression expressionReadOptionalExpression = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "duration", typeHelper, function1, durationValidator, expression);
        if (expressionReadOptionalExpression != null) {
            expression = expressionReadOptionalExpression;
        }
        TypeHelper typeHelper2 = SlideTransition.EDGE_TYPE_HELPER;
        Function1 edgeFromString = SlideEdge.FROM_STRING;
        Expression expression2 = SlideTransition.EDGE_DEFAULT;
        // Edge and interpolator convert strings through their FROM_STRING functions and are read
        // without a validator.
        Expression expressionReadOptionalExpression2 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "edge", typeHelper2, edgeFromString, expression2);
        if (expressionReadOptionalExpression2 != null) {
            expression2 = expressionReadOptionalExpression2;
        }
        TypeHelper typeHelper3 = SlideTransition.INTERPOLATOR_TYPE_HELPER;
        Function1 interpolatorFromString = InterpolatorKind.FROM_STRING;
        Expression expression3 = SlideTransition.INTERPOLATOR_DEFAULT;
        Expression expressionReadOptionalExpression3 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "interpolator", typeHelper3, interpolatorFromString, expression3);
        if (expressionReadOptionalExpression3 != null) {
            expression3 = expressionReadOptionalExpression3;
        }
        ValueValidator startDelayValidator = SlideTransition.START_DELAY_VALIDATOR;
        Expression expression4 = SlideTransition.START_DELAY_DEFAULT;
        Expression expressionReadOptionalExpression4 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "start_delay", typeHelper, function1, startDelayValidator, expression4);
        if (expressionReadOptionalExpression4 != null) {
            expression4 = expressionReadOptionalExpression4;
        }
        // Argument order is distance, duration, edge, interpolator, start delay.
        return new SlideTransition(unitValue2, expression, expression2, expression3, expression4);
    }

    /**
     * Writes the same five keys, using the TO_STRING converters for edge and interpolator, and
     * then a fixed type value "slide".
     */
    public final JSONObject b(ParsingContext parsingContext, SlideTransition slideTransition) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "distance", slideTransition.distance, this.a.dimensionParser);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "duration", slideTransition.duration);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "edge", slideTransition.edge, SlideEdge.TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "interpolator", slideTransition.interpolator, InterpolatorKind.TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "start_delay", slideTransition.startDelay);
        // Reading through a ignores this key.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "slide");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object value) throws JSONException {
        // A value that is not a JSONObject fails here with ClassCastException before any parsing.
        return a(parsingContext, (JSONObject) value);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        // A value that is not a SlideTransition fails here with ClassCastException.
        return b(parsingContext, (SlideTransition) value);
    }
}
