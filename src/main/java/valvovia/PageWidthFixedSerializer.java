/*
 * Converts the fixed page-width template to and from JSON. serialize writes the
 * neighbour_page_width field, checked by the registry's validator, plus a type of "fixed".
 * deserialize reads that field back and passes the parent template's value, when one is given, as
 * the fallback.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageWidthFixedSerializer implements Serializer, TemplateDeserializer {
    public final ComponentRegistry fieldResolver;

    public PageWidthFixedSerializer(ComponentRegistry fieldResolver) {
        this.fieldResolver = fieldResolver;
    }

    public final JSONObject toJsonObject(ParsingContext parsingContext, PageWidthFixedTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(parsingContext, json, "neighbour_page_width", value.neighbourPageWidth, this.fieldResolver.neighbourPageWidthValidator);
        // The type is always written as "fixed", whatever the template holds.
        JsonPropertyParser.write(parsingContext, json, "type", "fixed");
        return json;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        PageWidthFixedTemplate template = (PageWidthFixedTemplate) entityTemplate;
        JSONObject jsonObject = (JSONObject) obj;
        // The override flag is read from the original context before restrictPropertyOverride
        // builds the restricted one, so this field follows the caller's setting while the
        // restricted context is what reaches the field parser.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        return new PageWidthFixedTemplate(JsonFieldParser.readField(restrictedContext, jsonObject, "neighbour_page_width", allowPropertyOverride, template != null ? template.neighbourPageWidth : null, this.fieldResolver.neighbourPageWidthValidator));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJsonObject(parsingContext, (PageWidthFixedTemplate) obj);
    }
}
