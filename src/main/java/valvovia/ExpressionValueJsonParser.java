package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ExpressionValue, written from ExpressionValue.writeToJSON, which calls the static
 * serialize. No file shows its keys, so each is the field's name in snake case: "label" and
 * "expression".
 */
public final class ExpressionValueJsonParser implements Serializer {
    public static JSONObject serialize(ParsingContext context, ExpressionValue value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "label", value.label);
        JsonExpressionParser.writeExpression(context, json, "expression", value.expression);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ExpressionValue) value);
    }
}
