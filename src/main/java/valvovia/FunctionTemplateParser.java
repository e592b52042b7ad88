/*
 * Converts DivTemplateFields to and from JSON with four keys. "arguments" maps to titleField,
 * "body" to colorField, "name" to sizeField and "return_type" to marginField. toJson and
 * deserialize use the same key-to-field pairs, and the function argument list uses the parser held
 * by the ComponentRegistry in both directions. deserialize can inherit each field from a parent
 * template.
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

public final class FunctionTemplateParser
implements Serializer,
TemplateDeserializer {
    public final ComponentRegistry resolver;

    public FunctionTemplateParser(ComponentRegistry componentRegistry) {
        this.resolver = componentRegistry;
    }

    public final JSONObject toJson(ParsingContext parsingContext, DivTemplateFields divTemplateFields) {
        JSONObject jSONObject = new JSONObject();
        // List items are written by resolver.functionArgumentParser, the same parser deserialize
        // uses to read them.
        JsonFieldParser.writeListField(parsingContext, jSONObject, "arguments", divTemplateFields.titleField, this.resolver.functionArgumentParser);
        JsonFieldParser.writeField(parsingContext, jSONObject, "body", divTemplateFields.colorField);
        JsonFieldParser.writeField(parsingContext, jSONObject, "name", divTemplateFields.sizeField);
        // return_type is written through DivBorder.TO_STRING and read back through
        // DivBorder.FROM_STRING.
        JsonFieldParser.writeField(parsingContext, jSONObject, "return_type", divTemplateFields.marginField, DivBorder.TO_STRING);
        return jSONObject;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object object) throws JSONException {
        DivTemplateFields parent = (DivTemplateFields) template;
        JSONObject jSONObject = (JSONObject) object;
        // The override flag is read from the original context before that context is restricted.
        // Every field read gets this flag, while parsing runs under the restricted context.
        boolean allowOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Each field gets the parent's matching field when a parent template is given, and null
        // otherwise. name is also checked by ContentRegistry.nameValidator.
        return new DivTemplateFields(JsonFieldParser.readListField(restricted, jSONObject, "arguments", allowOverride,
                parent != null ? parent.titleField : null, this.resolver.functionArgumentParser),
                JsonFieldParser.readField(restricted, jSONObject, "body", allowOverride, parent != null ? parent.colorField : null),
                JsonFieldParser.readField(restricted, jSONObject, "name", allowOverride, parent != null ? parent.sizeField : null,
                ContentRegistry.nameValidator),
                JsonFieldParser.readField(restricted, jSONObject, "return_type", allowOverride,
                parent != null ? parent.marginField : null, DivBorder.FROM_STRING));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object object) {
        return this.toJson(parsingContext, (DivTemplateFields) object);
    }
}
