/*
 * Turns an ExpressionFieldsTemplate into a JSONObject by writing each of its five expression
 * fields under a fixed key with JsonFieldParser.writeExpressionField. No converter is passed, and
 * the JSON keys are added in the order of the calls.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ExpressionFieldsTemplate: its five number fields, "primary" to "quinary".
 */
public final class ExpressionFieldsTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The unchecked cast throws ClassCastException for any other type, so this serializer must
        // only receive ExpressionFieldsTemplate values.
        ExpressionFieldsTemplate template = (ExpressionFieldsTemplate) value;
        JSONObject json = new JSONObject();
        // The template's field names match the JSON keys one for one; renaming a key changes the
        // wire format.
        JsonFieldParser.writeExpressionField(context, json, "primary", template.primary);
        JsonFieldParser.writeExpressionField(context, json, "secondary", template.secondary);
        JsonFieldParser.writeExpressionField(context, json, "tertiary", template.tertiary);
        JsonFieldParser.writeExpressionField(context, json, "quaternary", template.quaternary);
        JsonFieldParser.writeExpressionField(context, json, "quinary", template.quinary);
        return json;
    }
}
