/*
 * Converts TextValuePair objects to and from JSON for Div serialization, treating both text and
 * value as string expressions.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextValuePairParser implements Serializer, Deserializer {
    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // text goes through the optional reader and value through the required one. The cast means
        // any input that is not a JSONObject throws ClassCastException.
        return new TextValuePair(JsonExpressionParser.readOptionalExpression(parsingContext, (JSONObject) obj, "text", TypeHelpersKt.TYPE_HELPER_STRING), JsonExpressionParser.readExpression(parsingContext, (JSONObject) obj, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        TextValuePair textValuePair = (TextValuePair) obj;
        JSONObject json = new JSONObject();
        // Both keys are written under the same names the deserializer reads, so text maps back to
        // text and value to value.
        JsonExpressionParser.writeExpression(parsingContext, json, "text", textValuePair.text);
        JsonExpressionParser.writeExpression(parsingContext, json, "value", textValuePair.value);
        return json;
    }
}
