/*
 * Converts CachedHashableJson to and from JSON for a match_parent size. The untyped deserialize
 * builds the object directly from the JSONObject, while the untyped serialize casts and forwards
 * to the typed one. Both bounds go through the registry's V6 parser in each direction.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a CachedHashableJson, a "match_parent" size: the optional "max_size" and
 * "min_size" bounds (first, second), each a LengthValue written by the registry's
 * LengthValueParser, and the optional "weight" (expression, > 0) that shares the free space
 * between match_parent siblings.
 */
public final class CachedHashableJsonSerializer implements Serializer, Deserializer {
    /** The schema's weight is > 0. */
    static final ValueValidator<Double> WEIGHT_VALIDATOR = value -> value > 0.0;

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Data other than a JSONObject fails this cast with ClassCastException.
        JSONObject json = (JSONObject) data;
        // Arguments are passed as weight, max_size, min_size. The validator is exclusive, so a
        // weight of 0.0 is rejected and 0.5 is accepted. The "type" key is never read here.
        return new CachedHashableJson(
                JsonExpressionParser.readOptionalExpression(context, json, "weight", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, WEIGHT_VALIDATOR),
                (LengthValue) JsonPropertyParser.readOptional(context, json, "max_size", BuiltInParserKt.getBuiltInParserComponent().V6),
                (LengthValue) JsonPropertyParser.readOptional(context, json, "min_size", BuiltInParserKt.getBuiltInParserComponent().V6));
    }

    public final JSONObject serialize(ParsingContext context, CachedHashableJson value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "max_size", value.first, BuiltInParserKt.getBuiltInParserComponent().V6);
        JsonPropertyParser.write(context, json, "min_size", value.second, BuiltInParserKt.getBuiltInParserComponent().V6);
        // Only serialize writes "type", fixed to "match_parent", between the bounds and the
        // weight.
        JsonPropertyParser.write(context, json, "type", "match_parent");
        JsonExpressionParser.writeExpression(context, json, "weight", value.expression);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Any value that is not a CachedHashableJson throws ClassCastException here.
        return serialize(context, (CachedHashableJson) value);
    }
}
