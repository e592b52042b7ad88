/*
 * Converts property entries between JSON objects and PropertyData for the Div serialization
 * framework. deserializeProperty reads the get expression, the name, an optional new-value
 * variable name, an optional set list and the value_type expression. serializeProperty writes the
 * same fields plus a type of "property". The untyped deserialize and serialize overrides cast
 * their argument and delegate, and both directions handle set items with the registry's
 * setItemParser.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PropertyJsonCodec implements Serializer, Deserializer {
    public final ComponentRegistry parsers;

    public PropertyJsonCodec(ComponentRegistry componentRegistry) {
        this.parsers = componentRegistry;
    }

    public final PropertyData deserializeProperty(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        Expression get = JsonExpressionParser.readExpression(parsingContext, jSONObject, "get", TypeHelpersKt.TYPE_HELPER_STRING);
        String name = (String) JsonPropertyParser.read(parsingContext, jSONObject, "name");
        String newValueVariableName = (String) JsonPropertyParser.readOptional(parsingContext, jSONObject, "new_value_variable_name");
        // An absent key becomes "new_value", so the parsed data never holds null in this field.
        if (newValueVariableName == null) {
            // Touches the value-type helper before falling back to the default name.
            TypeHelper helper = EnumTypeHelper.enumHelper;
            newValueVariableName = "new_value";
        }
        List set = JsonPropertyParser.readOptionalList(parsingContext, jSONObject, "set", this.parsers.setItemParser);
        // value_type is stored as a string in JSON and converted with EvaluableType.FROM_STRING;
        // serialization applies TO_STRING to turn it back.
        Expression valueType = JsonExpressionParser.readExpression(parsingContext, jSONObject, "value_type", EnumTypeHelper.enumHelper, EvaluableType.FROM_STRING);
        return new PropertyData(get, name, newValueVariableName, set, valueType);
    }

    public final JSONObject serializeProperty(ParsingContext parsingContext, PropertyData data) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "get", data.get);
        JsonPropertyParser.write(parsingContext, jSONObject, "name", data.name);
        JsonPropertyParser.write(parsingContext, jSONObject, "new_value_variable_name", data.newValueVariableName);
        JsonPropertyParser.writeList(parsingContext, jSONObject, "set", data.set, this.parsers.setItemParser);
        // The type discriminator is written here but never read by deserializeProperty.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "property");
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "value_type", data.valueType, EvaluableType.TO_STRING);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) throws JSONException {
        // Input that is not a JSONObject fails the cast with ClassCastException.
        return deserializeProperty(parsingContext, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object data) {
        return serializeProperty(parsingContext, (PropertyData) data);
    }
}
