/*
 * Builds a JSONObject from an ExpressionPair's two expressions, in first-then-second order, with
 * JsonExpressionParser.writeExpression. Unlike the unit and easing writers, it passes no string
 * converter.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ExpressionPair: its two expressions under "first_value" and "second_value".
 */
public final class ExpressionPairParser implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The unchecked cast throws ClassCastException if the value is not an ExpressionPair.
        ExpressionPair pair = (ExpressionPair) value;
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "first_value", pair.getFirstValue());
        JsonExpressionParser.writeExpression(context, json, "second_value", pair.getSecondValue());
        return json;
    }
}
