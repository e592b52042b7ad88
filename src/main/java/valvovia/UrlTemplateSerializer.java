/*
 * Converts URL template entities to and from JSON for the div serialization framework. Reading
 * takes a name field and a value field that may be an expression converted to a URI; each may draw
 * on the matching value of a given template. Writing emits the name, a fixed type of url, and the
 * value converted back to a string.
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

public final class UrlTemplateSerializer implements Serializer, TemplateDeserializer {
    public static UrlTemplate readUrlTemplate(ParsingContext context, UrlTemplate template, JSONObject data) throws JSONException {
        // The override flag is read from the caller's context before it is restricted, and it is
        // passed to each field read, while the reads themselves use the restricted context.
        boolean parentTemplateResolve = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // A null template gives null fallbacks for both fields.
        return new UrlTemplate(JsonFieldParser.readField(restrictedContext, data, "name", parentTemplateResolve, template == null ? null : template.name), JsonFieldParser.readFieldWithExpression(restrictedContext, data, "value", TypeHelpersKt.TYPE_HELPER_URI, parentTemplateResolve, template == null ? null : template.value, ParsingConvertersKt.ANY_TO_URI));
    }

    public static JSONObject writeUrlTemplate(ParsingContext context, UrlTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "name", value.name);
        // The type is written here, but readUrlTemplate never reads it back.
        JsonPropertyParser.write(context, json, "type", "url");
        JsonFieldParser.writeExpressionField(context, json, "value", value.value, ParsingConvertersKt.URI_TO_STRING);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // A non-null template that is not a UrlTemplate, or data that is not a JSONObject, makes
        // the cast throw ClassCastException.
        return readUrlTemplate(context, (UrlTemplate) template, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return writeUrlTemplate(context, (UrlTemplate) value);
    }
}
