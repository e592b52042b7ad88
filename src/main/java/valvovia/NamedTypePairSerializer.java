/*
 * Converts a DivFilterEntry to and from a JSON object with two properties, "name" and "type". Each
 * property is read and written through JsonPropertyParser with the parsing context. The type goes
 * through EvaluableType.FROM_STRING when read and EvaluableType.TO_STRING when written, so the two
 * directions mirror each other.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class NamedTypePairSerializer implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        return new DivFilterEntry((String) JsonPropertyParser.read(parsingContext, jSONObject, "name"),
                JsonPropertyParser.read(parsingContext, jSONObject, "type", EvaluableType.FROM_STRING));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // The cast throws ClassCastException for any object other than a DivFilterEntry.
        DivFilterEntry divFilterEntry = (DivFilterEntry) obj;
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "name", divFilterEntry.name);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", divFilterEntry.type, EvaluableType.TO_STRING);
        return jSONObject;
    }
}
