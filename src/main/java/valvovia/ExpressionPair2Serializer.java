/*
 * Writes an ExpressionPair2 as a JSONObject whose two unit expressions pass through
 * DivSizeUnit.TO_STRING, so the unit's string form is written rather than the enum constant.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

/**
 * Writes an ExpressionPair2: the units "first" and "second" by their wire names.
 */
public final class ExpressionPair2Serializer implements Serializer {
    /**
     * Typed entry point. serialize only casts and delegates here, so a caller that already holds
     * an ExpressionPair2 can skip the cast.
     */
    public final JSONObject writeToJson(ParsingContext context, ExpressionPair2 pair) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "first", pair.getFirst(), DivSizeUnit.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "second", pair.getSecond(), DivSizeUnit.TO_STRING);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Any other type fails this cast with ClassCastException.
        return writeToJson(context, (ExpressionPair2) value);
    }
}
