/*
 * Converts a color value to and from a JSON object under the single key "color". Deserialize reads
 * that key as a color or an expression, turning strings into color ints, and wraps the result in a
 * ColorValue. Serialize writes the same field back, turning ints into strings, so the two methods
 * round-trip through one key.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ColorExpressionSerializer2 implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // An argument that is not a JSONObject fails here with ClassCastException.
        JSONObject jSONObject = (JSONObject) obj;
        return new ColorValue(JsonExpressionParser.readExpression(parsingContext, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        ColorValue colorValue = (ColorValue) obj;
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "color", colorValue.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        return jSONObject;
    }
}
