/*
 * Converts string entity templates to and from JSON. writeTemplate emits a type of "string" plus
 * the value field, and serialize delegates to it. deserialize reads the value field into a new
 * StringEntityTemplate, building on a parent template's value when one is given.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringEntitySerializer implements Serializer, TemplateDeserializer {
    public static JSONObject writeTemplate(ParsingContext parsingContext, StringEntityTemplate value) {
        JSONObject createTypedObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, createTypedObject, "type", "string");
        JsonFieldParser.writeExpressionField(parsingContext, createTypedObject, "value", value.value);
        return createTypedObject;
    }

    /**
     * The data must be a JSONObject. The override flag is read from the original context before
     * restrictPropertyOverride is applied. The parent's value, or null when there is no parent, is
     * passed as the base for the field.
     */
    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
            throws JSONException {
        StringEntityTemplate parent = (StringEntityTemplate) template;
        JSONObject data2 = (JSONObject) data;
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        return new StringEntityTemplate(JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context), data2, "value", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, parent != null ? parent.value : null));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object obj) {
        return writeTemplate(context, (StringEntityTemplate) obj);
    }
}
