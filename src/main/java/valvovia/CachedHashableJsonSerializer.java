package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a CachedHashableJson, a "wrap_content" size: the optional "constrained" flag
 * (expression) and the optional "max_size" and "min_size" bounds, each a LengthValue written by
 * the registry's LengthValueParser.
 */
public final class CachedHashableJsonSerializer implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        return new CachedHashableJson(
                JsonExpressionParser.readOptionalExpression(context, json, "constrained", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN),
                (LengthValue) JsonPropertyParser.readOptional(context, json, "max_size", BuiltInParserKt.getBuiltInParserComponent().V6),
                (LengthValue) JsonPropertyParser.readOptional(context, json, "min_size", BuiltInParserKt.getBuiltInParserComponent().V6));
    }

    public final JSONObject serialize(ParsingContext context, CachedHashableJson value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "wrap_content");
        JsonExpressionParser.writeExpression(context, json, "constrained", value.expression);
        JsonPropertyParser.write(context, json, "max_size", value.first, BuiltInParserKt.getBuiltInParserComponent().V6);
        JsonPropertyParser.write(context, json, "min_size", value.second, BuiltInParserKt.getBuiltInParserComponent().V6);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (CachedHashableJson) value);
    }
}
