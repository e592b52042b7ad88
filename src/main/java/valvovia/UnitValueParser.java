/*
 * Converts between a JSON object and a UnitValue2 for the DivKit serialization framework.
 * deserialize reads an optional unit expression and a required double value expression and wraps
 * them in a new UnitValue2. serialize writes both back under the same keys, turning the unit back
 * into its string with DivSizeUnit.TO_STRING.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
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
 * Reads and writes a UnitValue2 (a length: "unit", dp when absent, and the required "value"), the
 * same keys UnitValueSerializer uses for its template.
 */
public final class UnitValueParser implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        // When "unit" is absent, the reader returns DefaultExpressions.defaultValue rather than
        // null. The type helper and FROM_STRING check any unit that is present.
        Expression unit = JsonExpressionParser.readOptionalExpression(context, json, "unit",
                DefaultExpressions.typeHelper, DivSizeUnit.FROM_STRING, DefaultExpressions.defaultValue);
        // NUMBER_TO_DOUBLE widens any JSON number, so a value of 16 is read as 16.0.
        Expression value = JsonExpressionParser.readExpression(context, json, "value",
                TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE);
        return new UnitValue2(unit, value);
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        UnitValue2 value = (UnitValue2) obj;
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "unit", value.unit, DivSizeUnit.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }
}
