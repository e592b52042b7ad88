package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a PlaybackTemplate, written from PlaybackTemplate.writeToJSON. No file shows its keys, so
 * each is the field's name in snake case: "bage", "pager_tab_strip", "player", "promo" and
 * "season". Each field is written as it stands: its value, or a reference to a template property.
 */
public final class PlaybackTemplateSerializer implements Serializer {
    public final JSONObject serialize(ParsingContext context, PlaybackTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "bage", value.bage);
        JsonFieldParser.writeField(context, json, "pager_tab_strip", value.pagerTabStrip);
        JsonFieldParser.writeField(context, json, "player", value.player);
        JsonFieldParser.writeField(context, json, "promo", value.promo);
        JsonFieldParser.writeField(context, json, "season", value.season);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (PlaybackTemplate) value);
    }
}
