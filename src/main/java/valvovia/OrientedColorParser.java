/*
 * Converts between a JSON object and a DivOrientedColor for DivKit's serialization interfaces.
 * deserialize reads two optional expressions, and each falls back to a constant default when its
 * key is missing. serialize hands the work to the color's own writeToJSON. Reading lives here and
 * writing lives in DivOrientedColor, so the two must agree on key names.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a DivOrientedColor: "color" (its text form, #14000000 when absent) and
 * "orientation" (its wire name, horizontal when absent), the keys DivOrientedColor.writeToJSON
 * writes.
 */
public final class OrientedColorParser implements Serializer, Deserializer {
    /**
     * Wrapped as a constant Expression, so a missing "color" gives the same type as a parsed one.
     */
    static final Expression COLOR_DEFAULT = Expression.constant(0x14000000);
    static final Expression ORIENTATION_DEFAULT = Expression.constant(Orientation3.HORIZONTAL);
    /**
     * Lets the expression reader check that a parsed orientation value is an Orientation3.
     */
    static final TypeHelper ORIENTATION_TYPE_HELPER = TypeHelper.Companion.from(Orientation3.HORIZONTAL, value -> value instanceof Orientation3);

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // data must be a JSONObject; any other type throws ClassCastException here.
        JSONObject json = (JSONObject) data;
        return new DivOrientedColor(
                JsonExpressionParser.readOptionalExpression(context, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR,
                        ParsingConvertersKt.STRING_TO_COLOR_INT, COLOR_DEFAULT),
                JsonExpressionParser.readOptionalExpression(context, json, "orientation", ORIENTATION_TYPE_HELPER,
                        Orientation3.FROM_STRING, ORIENTATION_DEFAULT));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // value must be a DivOrientedColor; otherwise the cast throws before anything is written.
        return ((DivOrientedColor) value).writeToJSON();
    }
}
