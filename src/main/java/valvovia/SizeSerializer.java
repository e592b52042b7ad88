/*
 * Converts DivSizeTemplate variants to and from JSON. Serializing picks the parser for the
 * variant's subtype: fixed, match_parent or wrap_content. Deserializing reads the "type" key,
 * which may name a template registered in the parsing context. It then calls the matching variant
 * parser with the JSON and that template's value, if any. Each parser is fetched lazily from the
 * ComponentRegistry on each call.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SizeSerializer implements Serializer, Deserializer {
    public final ComponentRegistry provider;

    public SizeSerializer(ComponentRegistry componentRegistry) {
        this.provider = componentRegistry;
    }

    public final JSONObject serializeValue(ParsingContext ctx, DivSizeTemplate parsedValue) {
        boolean isFixed = parsedValue instanceof SizeTemplateFixed;
        ComponentRegistry componentRegistry = this.provider;
        if (isFixed) {
            FixedUnitValueSerializer value = (FixedUnitValueSerializer) componentRegistry.fixedSizeTemplateParser.getValue();
            FixedUnitValueTemplate data = ((SizeTemplateFixed) parsedValue).value;
            // Forces a NullPointerException if the lazy fixed-size parser is null; writeTemplate
            // itself is static.
            value.getClass();
            return FixedUnitValueSerializer.writeTemplate(ctx, data);
        }
        if (parsedValue instanceof SizeTemplateMatchParent) {
            return ((MatchParentSizeTemplateParser) componentRegistry.matchParentSizeTemplateParser.getValue())
                    .serializeTemplate(ctx, ((SizeTemplateMatchParent) parsedValue).value);
        }
        if (parsedValue instanceof SizeTemplateWrapContent) {
            return ((WrapContentSizeTemplateParser) componentRegistry.wrapContentSizeTemplateParser.getValue())
                    .serializeTemplate(ctx, ((SizeTemplateWrapContent) parsedValue).value);
        }
        // A DivSizeTemplate that is none of the three known subtypes cannot be serialized and ends
        // here.
        throw new NoWhenBranchMatchedException();
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext ctx, Object src) throws JSONException {
        String resolvedType;
        JSONObject json = (JSONObject) src;
        String type = JsonPropertyParser.readString(ctx, json, "type");
        // The type string may name a registered template. If that template is a DivSizeTemplate,
        // its variant replaces the type; for example, a type naming a registered fixed template
        // becomes "fixed".
        EntityTemplate entityTemplate = ctx.getTemplates().get(type);
        // Templates of any other kind are ignored, and the raw type string is used as it stands.
        DivSizeTemplate sizeTemplate = entityTemplate instanceof DivSizeTemplate ? (DivSizeTemplate) entityTemplate : null;
        if (sizeTemplate != null) {
            if (sizeTemplate instanceof SizeTemplateFixed) {
                resolvedType = "fixed";
            } else if (sizeTemplate instanceof SizeTemplateMatchParent) {
                resolvedType = "match_parent";
            } else {
                if (!(sizeTemplate instanceof SizeTemplateWrapContent)) {
                    throw new NoWhenBranchMatchedException();
                }
                resolvedType = "wrap_content";
            }
            type = resolvedType;
        }
        // Each hash constant is paired with an equals check against the literal, so a hash
        // collision alone cannot select a branch.
        int hashCode = type.hashCode();
        ComponentRegistry componentRegistry = this.provider;
        if (hashCode != 97445748) {
            if (hashCode != 343327108) {
                if (hashCode == 1386124388 && type.equals("match_parent")) {
                    MatchParentSizeTemplateParser value = (MatchParentSizeTemplateParser) componentRegistry.matchParentSizeTemplateParser.getValue();
                    // The template's value, or null when no template matched, is passed to the
                    // parser together with the JSON object.
                    return new SizeTemplateMatchParent(value.deserializeTemplate(ctx, sizeTemplate != null ? (MatchParentSizeTemplate) sizeTemplate.getValue() : null, json));
                }
            } else if (type.equals("wrap_content")) {
                WrapContentSizeTemplateParser value2 = (WrapContentSizeTemplateParser) componentRegistry.wrapContentSizeTemplateParser.getValue();
                return new SizeTemplateWrapContent(value2.deserializeTemplate(ctx, sizeTemplate != null ? (WrapContentSizeTemplate) sizeTemplate.getValue() : null, json));
            }
        } else if (type.equals("fixed")) {
            FixedUnitValueSerializer value3 = (FixedUnitValueSerializer) componentRegistry.fixedSizeTemplateParser.getValue();
            // Without a matching template, the fixed parser gets null and reads from the JSON
            // alone.
            FixedUnitValueTemplate data = sizeTemplate != null ? (FixedUnitValueTemplate) sizeTemplate.getValue() : null;
            value3.getClass();
            return new SizeTemplateFixed(FixedUnitValueSerializer.readTemplate(ctx, data, json));
        }
        // Any type that selects no branch, such as an unknown name or a mismatched literal, raises
        // a type mismatch on the "type" key.
        throw ParsingExceptionKt.typeMismatch(json, "type", type);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext ctx, Object src) {
        // Input that is not a DivSizeTemplate fails at this cast with a ClassCastException.
        return serializeValue(ctx, (DivSizeTemplate) src);
    }
}
