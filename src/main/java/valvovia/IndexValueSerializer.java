/*
 * Converts IndexValue objects to and from Div JSON. parse reads an integer expression under
 * "value", and toJson writes "type" as "index" together with that expression. The Serializer and
 * Deserializer methods cast their argument and delegate to these two.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexValueSerializer implements Serializer, Deserializer {
    /** An index may not be negative. */
    public static final ValueValidator<Long> VALUE_VALIDATOR = value -> value >= 0;


    public static IndexValue parse(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        // The expression is read with the int type helper and number-to-int converter, and
        // VALUE_VALIDATOR rejects negatives: -1 fails and 0 passes.
        return new IndexValue(JsonExpressionParser.readExpression(parsingContext, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, VALUE_VALIDATOR));
    }

    public static JSONObject toJson(ParsingContext parsingContext, IndexValue indexValue) {
        JSONObject createObject = new JSONObject();
        // Writes the fixed type tag "index" so the object can be told apart from other value
        // kinds.
        JsonPropertyParser.write(parsingContext, createObject, "type", "index");
        JsonExpressionParser.writeExpression(parsingContext, createObject, "value", indexValue.value);
        return createObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // The input must be a JSONObject; anything else throws ClassCastException.
        return parse(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (IndexValue) obj);
    }
}
