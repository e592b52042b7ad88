/*
 * Turns a DimensionPair into a new JSON object for DivKit's serializer interface, passing both
 * size units through DivSizeUnit.TO_STRING so each is written by its wire name rather than its
 * enum constant.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

/**
 * Writes a DimensionPair: the units "width" and "height" (absent when null) by their wire names.
 */
public final class DimensionPairSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The untyped entry point casts without a check, so any value that is not a DimensionPair
        // throws ClassCastException.
        DimensionPair pair = (DimensionPair) value;
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "width", pair.getWidth(), DivSizeUnit.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "height", pair.getHeight(), DivSizeUnit.TO_STRING);
        return json;
    }
}
