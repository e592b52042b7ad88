package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FieldTemplate2, written from FieldTemplate2.writeToJSON, which takes this serializer
 * from the parser component and calls the static toJson. No file shows the key, so it is the
 * field's name: "field", written as it stands (its value, or a reference to a template property).
 */
public final class ParserComponent implements Serializer {
    public static JSONObject toJson(ParsingContext context, FieldTemplate2 value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "field", value.field);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return toJson(context, (FieldTemplate2) value);
    }
}
