/*
 * Turns a DivEntity into a new JSON object for DivKit's serializer interface: the three padding
 * expressions go through the expression writer and the label through the plain property writer.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a DivEntity: "start_padding", "end_padding", "top_padding" and "label".
 */
public final class DivEntitySerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // Casting without a check means any other type throws ClassCastException.
        DivEntity entity = (DivEntity) value;
        JSONObject json = new JSONObject();
        // No converter is passed, so each padding value is written as it stands.
        JsonExpressionParser.writeExpression(context, json, "start_padding", entity.getStartPadding());
        JsonExpressionParser.writeExpression(context, json, "end_padding", entity.getEndPadding());
        JsonExpressionParser.writeExpression(context, json, "top_padding", entity.getTopPadding());
        JsonPropertyParser.write(context, json, "label", entity.getLabel());
        return json;
    }
}
