/*
 * Converts currency input masks to and from JSON for the div serialization framework. Reading
 * takes an optional locale expression and a raw text variable; writing emits both plus the
 * "currency" type tag.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CurrencyTemplateSerializer implements Serializer, Deserializer {
    public static final String TYPE = "currency";

    public static CurrencyMask parseCurrency(ParsingContext context, JSONObject json) throws JSONException {
        // locale may be missing and is read as an expression, while raw_text_variable is read as a
        // plain string property.
        return new CurrencyMask(JsonExpressionParser.readOptionalExpression(context, json, "locale", TypeHelpersKt.TYPE_HELPER_STRING), (String) JsonPropertyParser.read(context, json, "raw_text_variable"));
    }

    public static JSONObject writeCurrency(ParsingContext context, CurrencyMask value) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(context, jSONObject, "locale", value.locale);
        JsonPropertyParser.write(context, jSONObject, "raw_text_variable", value.rawTextVariable);
        // The type field is always set to "currency", so the object records its own mask kind.
        JsonPropertyParser.write(context, jSONObject, "type", TYPE);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object o) throws JSONException {
        // The generic entry point casts to JSONObject, so any other input fails with
        // ClassCastException.
        return parseCurrency(context, (JSONObject) o);
    }

    @Override
    public final Object serialize(ParsingContext context, Object o) {
        return writeCurrency(context, (CurrencyMask) o);
    }
}
