/*
 * Converts a URL value template to and from JSON. serialize writes an object tagged with type
 * "url" and its value under "value". deserialize reads "value" back as a URI field, possibly an
 * expression, into a new FieldTemplate.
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

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlTemplateSerializer2 implements Serializer, TemplateDeserializer {

    public static final String TYPE = "url";
    public static final String KEY_VALUE = "value";

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return serializeUrl(parsingContext, (FieldTemplate) obj);
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        FieldTemplate expressionTemplate = (FieldTemplate) entityTemplate;
        JSONObject jSONObject = (JSONObject) obj;
        // The override flag is read from the caller's context before it is restricted, so the
        // original setting still reaches the field parser while parsing itself uses the restricted
        // context.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // The previous template's field, or null when there is none, is passed as the parent field
        // for the new one.
        return new FieldTemplate(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, jSONObject, KEY_VALUE, TypeHelpersKt.TYPE_HELPER_URI, allowPropertyOverride, expressionTemplate != null ? expressionTemplate.field : null, ParsingConvertersKt.ANY_TO_URI));
    }

    public static JSONObject serializeUrl(ParsingContext parsingContext, FieldTemplate expressionTemplate) {
        JSONObject newObject = new JSONObject();
        // The type tag is written first, and the value field is converted to its string form with
        // URI_TO_STRING.
        JsonPropertyParser.write(parsingContext, newObject, "type", TYPE);
        JsonFieldParser.writeExpressionField(parsingContext, newObject, KEY_VALUE, expressionTemplate.field, ParsingConvertersKt.URI_TO_STRING);
        return newObject;
    }
}
