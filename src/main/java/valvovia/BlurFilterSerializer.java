/*
 * Converts the fields of a blur filter between JSON and BlurFilterData. The untyped Serializer and
 * TemplateDeserializer overrides only cast their arguments and forward to the typed deserialize
 * and serialize, so both paths use the same keys and share RADIUS_VALIDATOR.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the fields of a blur filter (BlurFilterData), written from
 * BackgroundFilterSerializer: "radius", a number that may not be negative, read over the parent
 * template's radius when there is one. The written object carries its "type", "blur".
 */
public final class BlurFilterSerializer implements Serializer, TemplateDeserializer {
    /**
     * Accepts zero and above: a radius of 0 or 5 passes, and -1 is rejected.
     */
    public static final ValueValidator<Long> RADIUS_VALIDATOR = radius -> radius >= 0;

    public final BlurFilterData deserialize(ParsingContext context, BlurFilterData parent, JSONObject data) throws JSONException {
        // The override flag is taken from the caller's context before that context is restricted,
        // and it is handed to the reader explicitly, while the reader itself gets the restricted
        // context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        return new BlurFilterData(JsonFieldParser.readFieldWithExpression(restricted, data, "radius", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? parent.radius : null, ParsingConvertersKt.NUMBER_TO_INT, RADIUS_VALIDATOR));
    }

    public final JSONObject serialize(ParsingContext context, BlurFilterData value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "radius", value.radius);
        // Only serialize writes "type"; deserialize never reads it back.
        JsonPropertyParser.write(context, json, "type", "blur");
        return json;
    }

    /**
     * A parent or data of any other type fails these casts with ClassCastException.
     */
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        return deserialize(context, (BlurFilterData) parent, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (BlurFilterData) value);
    }
}
