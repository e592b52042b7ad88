/*
 * Converts number templates to and from JSON of the form {"type": "number", "value":
 * <expression>}. serialize casts its input and delegates to toJson. deserialize reads only
 * "value", as a double expression converted with NUMBER_TO_DOUBLE, and does not check "type".
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class NumberTemplateSerializer implements Serializer, Deserializer {

    public static JSONObject toJson(ParsingContext context, NumberValue value) {
        JSONObject typedObject = new JSONObject();
        JsonPropertyParser.write(context, typedObject, "type", "number");
        // The value is written as an expression, so either a literal or an expression form is
        // kept.
        JsonExpressionParser.writeExpression(context, typedObject, "value", value.value);
        return typedObject;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Input that is not a JSONObject fails here with a ClassCastException.
        JSONObject object = (JSONObject) data;
        return new NumberValue(JsonExpressionParser.readExpression(context, object, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object numberTemplate) {
        return toJson(parsingContext, (NumberValue) numberTemplate);
    }
}
