/*
 * Writes a FieldPairTemplate's two fields, in name-then-value order, into a JSONObject with
 * JsonFieldParser.writeField.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FieldPairTemplate: "name" and "value".
 */
public final class FieldPairTemplateSerializer implements Serializer {
    /**
     * Typed writer. serialize casts and delegates here, so a caller holding a FieldPairTemplate
     * can call it directly.
     */
    public final JSONObject write(ParsingContext context, FieldPairTemplate template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "name", template.nameField);
        JsonFieldParser.writeField(context, json, "value", template.valueField);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Any other type fails this cast with ClassCastException.
        return write(context, (FieldPairTemplate) value);
    }
}
