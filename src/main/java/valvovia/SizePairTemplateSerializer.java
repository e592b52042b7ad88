/*
 * Turns an ExpressionPairTemplate into a new JSON object, writing its first and second fields as
 * expression fields under keys of the same names. The Object-typed serialize entry casts its
 * argument first.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ExpressionPairTemplate, the template of SizeTemplate: its two number fields, "first"
 * and "second".
 */
public final class SizePairTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // Any value that is not an ExpressionPairTemplate fails here with ClassCastException,
        // before any JSON is built.
        ExpressionPairTemplate template = (ExpressionPairTemplate) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "first", template.getFirst());
        JsonFieldParser.writeExpressionField(context, json, "second", template.getSecond());
        return json;
    }
}
