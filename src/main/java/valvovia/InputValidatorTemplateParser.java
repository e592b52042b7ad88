/*
 * Reads and writes a VariableFilterTemplate as JSON with three keys: allow_empty (a boolean or an
 * expression), label_id (a string or an expression) and variable. When deserializing, each field
 * falls back to the matching field of the given parent template when a parent exists; with a null
 * parent there is no fallback. Serializing writes the same three keys from the template's fields.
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

import org.json.JSONException;
import org.json.JSONObject;

public final class InputValidatorTemplateParser implements Serializer, TemplateDeserializer {
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj)
            throws JSONException {
        VariableFilterTemplate parent = (VariableFilterTemplate) template;
        JSONObject data = (JSONObject) obj;
        // The caller's override flag is read before the context is restricted. That flag is then
        // passed explicitly to each field reader, while the readers receive the restricted context
        // c.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext c = ParsingContextKt.restrictPropertyOverride(context);
        // Arguments are built in the order allowEmpty, labelId, variable, and allow_empty values
        // are converted with ANY_TO_BOOLEAN.
        return new VariableFilterTemplate(JsonFieldParser.readOptionalFieldWithExpression(c, data, "allow_empty",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, allowPropertyOverride, parent != null ? parent.allowEmpty : null,
                ParsingConvertersKt.ANY_TO_BOOLEAN),
                JsonFieldParser.readOptionalFieldWithExpression(c, data, "label_id",
                TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, parent != null ? parent.labelId : null),
                JsonFieldParser.readOptionalField(c, data, "variable", allowPropertyOverride,
                parent != null ? parent.variable : null));
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        VariableFilterTemplate value = (VariableFilterTemplate) obj;
        JSONObject jSONObject = new JSONObject();
        // The first two keys are written as expression fields and variable as a plain field,
        // mirroring how they are read.
        JsonFieldParser.writeExpressionField(context, jSONObject, "allow_empty", value.allowEmpty);
        JsonFieldParser.writeExpressionField(context, jSONObject, "label_id", value.labelId);
        JsonFieldParser.writeField(context, jSONObject, "variable", value.variable);
        return jSONObject;
    }
}
