/*
 * Converts a VariableBinding to and from a JSONObject with the Div parsing helpers, under the keys
 * allow_empty, label_id and variable. serialize writes the two expressions and the plain variable
 * property. deserialize reads them back, falling back to a false expression for allow_empty and
 * leaving label_id and variable optional.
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

public final class InputDataSerializer implements Deserializer, Serializer {
    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        VariableBinding variableBinding = (VariableBinding) obj;
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "allow_empty", variableBinding.allowEmpty);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "label_id", variableBinding.labelId);
        JsonPropertyParser.write(parsingContext, jSONObject, "variable", variableBinding.variable);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        // The default allow_empty expression, used when the key is absent.
        Expression expression = BooleanExpressions.falseExpression;
        // Values are checked as booleans and converted with ANY_TO_BOOLEAN; the false expression
        // is passed as the default.
        Expression allowEmpty = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "allow_empty", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, expression);
        // The null check still falls back to false if the optional read yields null. The three
        // values must stay in VariableBinding's constructor order: allow_empty, label_id,
        // variable.
        return new VariableBinding(allowEmpty != null ? allowEmpty : expression, JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "label_id", TypeHelpersKt.TYPE_HELPER_STRING), (String) JsonPropertyParser.readOptional(parsingContext, jSONObject, "variable"));
    }
}
