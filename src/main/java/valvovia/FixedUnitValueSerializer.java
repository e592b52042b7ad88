/*
 * Converts templates for a "fixed" size value between JSON and FixedUnitValueTemplate. A fixed
 * value has an optional "unit" expression, parsed with DivSizeUnit.FROM_STRING, and a required
 * integer "value" expression. On reading, a parent template, when one is given, supplies fallback
 * fields. On writing, a "type" of "fixed" is added along with both fields. deserialize and
 * serialize only cast their arguments and delegate to these static methods.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class FixedUnitValueSerializer implements Serializer, TemplateDeserializer {
    public static FixedUnitValueTemplate readTemplate(ParsingContext parsingContext, FixedUnitValueTemplate fixedUnitValueTemplate, JSONObject jSONObject) throws JSONException {
        // The override flag is read from the original context before it is restricted, then passed
        // to each field reader.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        // Both field reads use the restricted context.
        ParsingContext parsingContextC = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // A null parent template supplies no fallbacks, so a missing "value" can only come from
        // the JSON itself.
        return new FixedUnitValueTemplate(JsonFieldParser.readOptionalFieldWithExpression(parsingContextC, jSONObject, "unit", DefaultExpressions.typeHelper,
                allowPropertyOverride, fixedUnitValueTemplate != null ? fixedUnitValueTemplate.unit : null, DivSizeUnit.FROM_STRING),
                JsonFieldParser.readFieldWithExpression(parsingContextC, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT,
                allowPropertyOverride, fixedUnitValueTemplate != null ? fixedUnitValueTemplate.value : null, ParsingConvertersKt.NUMBER_TO_INT));
    }

    public static JSONObject writeTemplate(ParsingContext parsingContext, FixedUnitValueTemplate fixedUnitValueTemplate) {
        JSONObject jSONObjectCreateObject = new JSONObject();
        // The "type" tag is written here. readTemplate never reads it, so choosing the "fixed"
        // kind happens before this class is called.
        JsonPropertyParser.write(parsingContext, jSONObjectCreateObject, "type", "fixed");
        JsonFieldParser.writeExpressionField(parsingContext, jSONObjectCreateObject, "unit", fixedUnitValueTemplate.unit, DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(parsingContext, jSONObjectCreateObject, "value", fixedUnitValueTemplate.value);
        return jSONObjectCreateObject;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate eto, Object obj) throws JSONException {
        return readTemplate(context, (FixedUnitValueTemplate) eto, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object obj) {
        return writeTemplate(context, (FixedUnitValueTemplate) obj);
    }
}
