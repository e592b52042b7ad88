/*
 * Turns the JSON of a fixed size into a LengthValue and back. deserialize reads two expressions,
 * and serialize writes them together with a type tag.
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
import com.yandex.div2.DivSizeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a LengthValue, a "fixed" size: "unit" (dp when absent) and the required integer
 * "value", the keys FixedUnitValueSerializer uses for its template.
 */
public final class LengthValueParser implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        // An absent unit yields DefaultExpressions.defaultValue instead of failing, and a present
        // one is mapped from its wire name by DivSizeUnit.FROM_STRING.
        Expression unit = JsonExpressionParser.readOptionalExpression(context, json, "unit",
                DefaultExpressions.typeHelper, DivSizeUnit.FROM_STRING, DefaultExpressions.defaultValue);
        // value has no default, and NUMBER_TO_INT turns the JSON number into an int expression.
        Expression value = JsonExpressionParser.readExpression(context, json, "value",
                TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        return new LengthValue(unit, value);
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        LengthValue value = (LengthValue) obj;
        JSONObject json = new JSONObject();
        // deserialize does not read "type", so this tag is added only on output.
        JsonPropertyParser.write(context, json, "type", "fixed");
        // The unit goes out under its wire name through DivSizeUnit.TO_STRING, the reverse of
        // FROM_STRING on input.
        JsonExpressionParser.writeExpression(context, json, "unit", value.unit, DivSizeUnit.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }
}
