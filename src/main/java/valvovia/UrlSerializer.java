/*
 * Converts URL value templates between JSON and FieldTemplate. Serialization writes the type "url"
 * and the value field. Deserialization reads the value field as a URI expression and can fall back
 * on a parent template's field.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlSerializer implements Serializer, TemplateDeserializer {
    /**
     * The fixed discriminator is written under type. The field under value goes through the
     * URI-to-string converter.
     */
    public static JSONObject serializeUrl(ParsingContext $this$serialize, FieldTemplate value) {
        JSONObject jsonTemplate = new JSONObject();
        JsonPropertyParser.write($this$serialize, jsonTemplate, "type", "url");
        JsonFieldParser.writeExpressionField(
                $this$serialize, jsonTemplate, "value", value.field, ParsingConvertersKt.URI_TO_STRING);
        return jsonTemplate;
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serializeUrl(context, (FieldTemplate) value);
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
            throws JSONException {
        // template may be null. In that case no parent field is passed, and the value comes only
        // from data.
        FieldTemplate localOverride =
                ((FieldTemplate) template);
        JSONObject localData = (JSONObject) data;

        // The override flag is read before the context is restricted, so the caller's setting is
        // passed explicitly while the read itself uses the restricted context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();

        ParsingContext localResolver = context;

        localResolver = ParsingContextKt.restrictPropertyOverride(localResolver);

        // Values are validated as URIs and converted with the any-to-URI converter.
        TypeHelper localValueValidator = TypeHelpersKt.TYPE_HELPER_URI;
        Field localParent = localOverride != null ? localOverride.field : null;

        return new FieldTemplate(JsonFieldParser.readFieldWithExpression(
                localResolver,
                localData,
                "value",
                localValueValidator,
                allowPropertyOverride,
                localParent,
                ParsingConvertersKt.ANY_TO_URI));
    }
}
