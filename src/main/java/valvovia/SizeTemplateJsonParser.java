/*
 * Turns a SizeTemplate into a new JSON object through two different writers. The size goes through
 * JsonPropertyParser as a plain value, and the opacity through JsonExpressionParser as an
 * expression.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a SizeTemplate: its count "size" (its own JSON) and "opacity".
 */
public final class SizeTemplateJsonParser implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        SizeTemplate entity = (SizeTemplate) value;
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "size", entity.getSize());
        JsonExpressionParser.writeExpression(context, json, "opacity", entity.getOpacity());
        return json;
    }
}
