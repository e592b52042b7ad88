package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a mirror-in-RTL filter (RtlMirrorFilterData), written from BackgroundFilterSerializer,
 * which takes it from the parser component: the filter has no fields, only its "type",
 * "rtl_mirror".
 */
public final class RtlMirrorFilterSerializer implements Serializer {
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "rtl_mirror");
        return json;
    }
}
