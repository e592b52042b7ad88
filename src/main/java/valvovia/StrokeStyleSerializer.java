/*
 * Writes any DashedStroke as an object whose only key is type, set to dashed, and reads any JSON
 * object back as a new DashedStroke without looking at its contents.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class StrokeStyleSerializer implements Serializer, Deserializer {
    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object o) {
        // The input is cast but no property is read, so extra keys, or a missing type, still give
        // a DashedStroke.
        JSONObject json = (JSONObject) o;
        return new DashedStroke();
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object o) {
        DashedStroke value = (DashedStroke) o;
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "dashed");
        return json;
    }
}
