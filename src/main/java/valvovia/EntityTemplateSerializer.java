/*
 * Converts an id-and-items template to and from JSON. Deserializing reads a required "id" field
 * and an optional "items" list, and each field falls back to the matching field of a given parent
 * template. Serializing writes the same two keys. In both directions the items list goes through
 * the registry's itemsSerializer.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntityTemplateSerializer implements Serializer, TemplateDeserializer {
    public final ComponentRegistry converter;

    public EntityTemplateSerializer(ComponentRegistry converter) {
        this.converter = converter;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object any) throws JSONException {
        IdItemsTemplate template = (IdItemsTemplate) entityTemplate;
        JSONObject json = (JSONObject) any;
        // The override flag is read before the context is restricted, and both are passed to each
        // field read.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // With a null parent template both fallbacks are null, so the fields come from the JSON
        // alone.
        return new IdItemsTemplate(JsonFieldParser.readField(restrictPropertyOverride, json, "id", allowPropertyOverride, template != null ? template.idField : null), JsonFieldParser.readOptionalListField(restrictPropertyOverride, json, "items", allowPropertyOverride, template != null ? template.itemsField : null, this.converter.itemsSerializer));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object any) {
        IdItemsTemplate value = (IdItemsTemplate) any;
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeField(context, jSONObject, "id", value.idField);
        JsonFieldParser.writeListField(context, jSONObject, "items", value.itemsField, this.converter.itemsSerializer);
        return jSONObject;
    }
}
