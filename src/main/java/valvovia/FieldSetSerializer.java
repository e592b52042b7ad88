/*
 * Writes a FieldSetTemplate's five fields into a JSONObject with JsonFieldParser.writeField, one
 * fixed key each, in the order of the calls.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a FieldSetTemplate: its five fields, "primary" to "quinary".
 */
public final class FieldSetSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The unchecked cast throws ClassCastException for any other type.
        FieldSetTemplate template = (FieldSetTemplate) value;
        JSONObject json = new JSONObject();
        // Each key pairs with the field of the same rank; primaryField goes under "primary", and
        // so on through quinaryField.
        JsonFieldParser.writeField(context, json, "primary", template.primaryField);
        JsonFieldParser.writeField(context, json, "secondary", template.secondaryField);
        JsonFieldParser.writeField(context, json, "tertiary", template.tertiaryField);
        JsonFieldParser.writeField(context, json, "quaternary", template.quaternaryField);
        JsonFieldParser.writeField(context, json, "quinary", template.quinaryField);
        return json;
    }
}
