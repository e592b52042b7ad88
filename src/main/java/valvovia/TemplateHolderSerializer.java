/*
 * Serializes a TemplateHolder through DivKit's Serializer interface: the value is cast, a new
 * JSONObject is filled with the three fields under positional keys, and the caller's context goes
 * to each JsonFieldParser.writeField call.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a TemplateHolder: its three fields, "first" to "third".
 */
public final class TemplateHolderSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // Passing anything other than a TemplateHolder fails with ClassCastException at this cast.
        TemplateHolder template = (TemplateHolder) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "first", template.firstField);
        JsonFieldParser.writeField(context, json, "second", template.secondField);
        JsonFieldParser.writeField(context, json, "third", template.thirdField);
        return json;
    }
}
