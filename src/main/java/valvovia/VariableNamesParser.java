/*
 * Converts SizeVariableNames to and from JSON using two optional string keys, height_variable_name
 * and width_variable_name, and no other fields.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariableNamesParser implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object obj) throws JSONException {
        JSONObject data = (JSONObject) obj;
        // Height is read first and width second, matching the constructor's parameter order. Each
        // key is read as optional, so either may be absent from the JSON.
        return new SizeVariableNames((String) JsonPropertyParser.readOptional(context, data, "height_variable_name"), (String) JsonPropertyParser.readOptional(context, data, "width_variable_name"));
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        SizeVariableNames value = (SizeVariableNames) obj;
        JSONObject jSONObject = new JSONObject();
        // Writes the same two keys that deserialize reads, so the output can be read back by this
        // class.
        JsonPropertyParser.write(context, jSONObject, "height_variable_name", value.heightVariableName);
        JsonPropertyParser.write(context, jSONObject, "width_variable_name", value.widthVariableName);
        return jSONObject;
    }
}
