/*
 * Converts ItemSet values to and from JSON objects, using the item parser from the
 * ComponentRegistry for each element of the items list.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetJsonCodec implements Serializer, Deserializer {
    public final ComponentRegistry itemTemplate;

    public SetJsonCodec(ComponentRegistry itemTemplate) {
        this.itemTemplate = itemTemplate;
    }

    public final ItemSet deserializeSet(ParsingContext context, JSONObject data) throws JSONException {
        // Items are read with ListValidators.anyList; the type key is not read on input.
        return new ItemSet(JsonPropertyParser.readList(context, data, "items", this.itemTemplate.itemParser, ListValidators.anyList));
    }

    public final JSONObject serializeSet(ParsingContext context, ItemSet value) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.writeList(context, jSONObject, "items", value.items, this.itemTemplate.itemParser);
        // The type key is written after items and always holds "set".
        JsonPropertyParser.write(context, jSONObject, "type", "set");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object obj) throws JSONException {
        // The generic entry points cast their argument; a value of any other class throws
        // ClassCastException.
        return deserializeSet(context, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        return serializeSet(context, (ItemSet) obj);
    }
}
