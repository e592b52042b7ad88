/*
 * Div serializer for the wrap-content size. Deserializing ignores the JSON and always returns a
 * new WrapContentSize. Serializing ignores the value and writes an object whose only property is
 * type "wrap_content".
 */
package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class WrapContentSerializer implements Serializer,
        Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object json) {
        return new WrapContentSize();
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "wrap_content");
        return json;
    }
}
