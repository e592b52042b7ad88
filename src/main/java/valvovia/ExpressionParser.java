package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ExpressionValue2, the boolean kind of a typed value (ComparisonCondition's
 * BooleanCondition): type "boolean" and its "value" expression.
 */
public final class ExpressionParser implements Serializer {
    public final JSONObject writeExpression(ParsingContext context, ExpressionValue2 value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "boolean");
        JsonExpressionParser.writeExpression(context, json, "value", value.expression);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return writeExpression(context, (ExpressionValue2) value);
    }
}
