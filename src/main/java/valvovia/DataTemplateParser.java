/*
 * Converts a FieldTemplate4 to and from JSON using three keys. "data" is an expression holding a
 * JSON array, "data_element_name" is an optional field, and "prototypes" is a list handled in both
 * directions by the registry's itemSerializer. serialize delegates to toJson, and deserialize
 * builds a new template field by field.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataTemplateParser implements Serializer, TemplateDeserializer {
    /**
     * Supplies the itemSerializer used for the prototypes list when both reading and writing.
     */
    public final ComponentRegistry prototypeSerializer;

    public DataTemplateParser(ComponentRegistry componentRegistry) {
        this.prototypeSerializer = componentRegistry;
    }

    public final JSONObject toJson(ParsingContext parsingContext, FieldTemplate4 fieldTemplate4) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "data", fieldTemplate4.firstField);
        JsonFieldParser.writeField(parsingContext, jSONObject, "data_element_name", fieldTemplate4.secondField);
        JsonFieldParser.writeListField(parsingContext, jSONObject, "prototypes", fieldTemplate4.thirdField, this.prototypeSerializer.itemSerializer);
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        FieldTemplate4 fieldTemplate4 = (FieldTemplate4) entityTemplate;
        JSONObject jSONObject = (JSONObject) obj;
        // The override flag is read before the context is restricted. Nested reads then use the
        // restricted context, while these three reads still honour the caller's original flag.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        return new FieldTemplate4(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, jSONObject, "data", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY, allowPropertyOverride, fieldTemplate4 != null ? fieldTemplate4.firstField : null), JsonFieldParser.readOptionalField(restrictPropertyOverride, jSONObject, "data_element_name", allowPropertyOverride, fieldTemplate4 != null ? fieldTemplate4.secondField : null), JsonFieldParser.readListField(restrictPropertyOverride, jSONObject, "prototypes", allowPropertyOverride, fieldTemplate4 != null ? fieldTemplate4.thirdField : null, this.prototypeSerializer.itemSerializer, SharedHelpers.idGenerator));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (FieldTemplate4) obj);
    }
}
