package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/** Reads and writes StartAction, whose JSON holds only "type": "start". */
public final class StartActionParser implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object json) {
        // The action has no properties, so every parse yields a new StartAction.
        return new StartAction();
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "start");
        return json;
    }
}
