/*
 * Converts the single is_enabled flag between JSON and IsEnabledExpression. It reads the flag as
 * an optional boolean expression and writes the held expression back under the same key.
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

/** Reads and writes IsEnabledExpression under its one key, "is_enabled" (true when absent). */
public final class IsEnabledExpressionParser implements Serializer, Deserializer {
    /**
     * One shared constant true expression, used whenever the key is absent.
     */
    private static final Expression IS_ENABLED_DEFAULT = Expression.constant(true);

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // data must be a JSONObject, and any other type throws ClassCastException at the cast.
        return new IsEnabledExpression(JsonExpressionParser.readOptionalExpression(context, (JSONObject) data,
                "is_enabled", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, IS_ENABLED_DEFAULT));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        JSONObject json = new JSONObject();
        // value is cast to IsEnabledExpression, so any other type throws.
        JsonExpressionParser.writeExpression(context, json, "is_enabled", ((IsEnabledExpression) value).isEnabled);
        return json;
    }
}
