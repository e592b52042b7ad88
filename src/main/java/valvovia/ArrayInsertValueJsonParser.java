/*
 * Converts an array-insert-value action between JSON and its ArrayInsertValue model. parse reads
 * three fields: an optional integer index expression, a required value through the registry's e9
 * parser, and a required string variable name. toJson writes the same three fields plus a fixed
 * "type" tag. deserialize and serialize are untyped entry points that cast their argument and
 * delegate to parse and toJson.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArrayInsertValueJsonParser implements Serializer, Deserializer {
    /**
     * Supplies the nested e9 parser used for the "value" field in both directions, so reading and
     * writing that field go through the same converter.
     */
    public final ComponentRegistry parsers;

    public ArrayInsertValueJsonParser(final ComponentRegistry parsers) {
        this.parsers = parsers;
    }

    public final ArrayInsertValue parse(
        final ParsingContext context,
        final JSONObject json
    ) throws JSONException {
        // Index is the only optional field here; numeric JSON values are converted to int by
        // NUMBER_TO_INT.
        Expression index = JsonExpressionParser.readOptionalExpression(context, json, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        ComparisonCondition value = (ComparisonCondition) JsonPropertyParser.read(context, json, "value", this.parsers.e9);
        Expression variableName = JsonExpressionParser.readExpression(context, json, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING);
        return new ArrayInsertValue(index, variableName, value);
    }

    public final JSONObject toJson(
        final ParsingContext context,
        final ArrayInsertValue value
    ) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "index", value.index);
        // parse never reads this key; it is only emitted on output.
        JsonPropertyParser.write(context, json, "type", "array_insert_value");
        JsonPropertyParser.write(context, json, "value", value.value, this.parsers.e9);
        JsonExpressionParser.writeExpression(context, json, "variable_name", value.variableName);
        return json;
    }

    @Override
    public final Object deserialize(
        final ParsingContext context,
        final Object data
    ) throws JSONException {
        // Input that is not a JSONObject fails this cast with ClassCastException.
        return parse(context, (JSONObject) data);
    }

    @Override
    public final Object serialize(
        final ParsingContext context,
        final Object value
    ) {
        return toJson(context, (ArrayInsertValue) value);
    }

}
