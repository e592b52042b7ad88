/*
 * Converts nine-patch image templates to and from JSON for a declarative layout library.
 * deserialize reads image_url as a URI field that may hold an expression, and reads insets through
 * the shared registry's insets parser. Each field falls back to the parent template's value when a
 * parent is given. write outputs both fields and adds the type nine_patch_image. The two interface
 * methods only cast their arguments and pass them to these typed methods.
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

public final class NinePatchImageSerializer implements Serializer, TemplateDeserializer {

    /**
     * Supplies the insets parser used in both directions.
     */
    public final ComponentRegistry components;

    public NinePatchImageSerializer(ComponentRegistry jsonParserComponent) {
        this.components = jsonParserComponent;
    }

    public final NinePatchImageTemplate deserialize(ParsingContext parsingContext, NinePatchImageTemplate ninePatchImageTemplate, JSONObject jSONObject) throws JSONException {
        // The override permission is read before the context is restricted, and that original
        // value goes to each field read, while the fields themselves are read with the restricted
        // context.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // With no parent template, both fallbacks are null.
        return new NinePatchImageTemplate(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, jSONObject, "image_url", TypeHelpersKt.TYPE_HELPER_URI, allowPropertyOverride, ninePatchImageTemplate != null ? ninePatchImageTemplate.imageUrl : null, ParsingConvertersKt.ANY_TO_URI), JsonFieldParser.readField(restrictPropertyOverride, jSONObject, "insets", allowPropertyOverride, ninePatchImageTemplate != null ? ninePatchImageTemplate.insets : null, this.components.insetsParser));
    }

    public final JSONObject write(ParsingContext parsingContext, NinePatchImageTemplate ninePatchImageTemplate) {
        JSONObject a = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, a, "image_url", ninePatchImageTemplate.imageUrl, ParsingConvertersKt.URI_TO_STRING);
        JsonFieldParser.writeField(parsingContext, a, "insets", ninePatchImageTemplate.insets, this.components.insetsParser);
        // The fixed type value is added to every output object, whatever the template holds.
        JsonPropertyParser.write(parsingContext, a, "type", "nine_patch_image");
        return a;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // A non-JSONObject argument or any other template type fails with ClassCastException.
        return deserialize(parsingContext, (NinePatchImageTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return write(parsingContext, (NinePatchImageTemplate) obj);
    }
}
