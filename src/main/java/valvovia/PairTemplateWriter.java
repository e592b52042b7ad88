/*
 * Converts a PairTemplate to JSON through DivKit's Serializer interface. serialize only casts and
 * forwards to the static writeTemplate, which callers can also use directly.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a PairTemplate: "first" and "second".
 */
public final class PairTemplateWriter implements Serializer {
    public static JSONObject writeTemplate(ParsingContext context, PairTemplate template) {
        // A new object on each call.
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "first", template.first);
        JsonFieldParser.writeField(context, json, "second", template.second);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // A value that is not a PairTemplate throws ClassCastException.
        return writeTemplate(context, (PairTemplate) value);
    }
}
