/*
 * Reads and writes a template with a unit field and a numeric value field as JSON. deserialize
 * falls back to the given parent template's fields when that template is not null, and serialize
 * writes both fields back under the same keys.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnitValueSerializer implements Serializer, TemplateDeserializer {
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        UnitValueTemplate unitTemplate = (UnitValueTemplate) template;
        JSONObject json = (JSONObject) data;
        // The override flag comes from the caller's context before it is restricted, while parsing
        // itself uses the restricted context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // unit goes through the optional-field reader with DivSizeUnit.FROM_STRING; value goes
        // through the field reader as a double via NUMBER_TO_DOUBLE.
        return new UnitValueTemplate(JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "unit", DefaultExpressions.typeHelper, allowPropertyOverride, unitTemplate != null ? unitTemplate.unitField : null, DivSizeUnit.FROM_STRING), JsonFieldParser.readFieldWithExpression(restrictedContext, json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, unitTemplate != null ? unitTemplate.valueField : null, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        UnitValueTemplate template = (UnitValueTemplate) value;
        JSONObject jSONObject = new JSONObject();
        // unit is written with DivSizeUnit.TO_STRING, while value is written without a converter.
        JsonFieldParser.writeExpressionField(context, jSONObject, "unit", template.unitField, DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(context, jSONObject, "value", template.valueField);
        return jSONObject;
    }
}
