package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a ComponentTemplate3, written from ComponentTemplate3.writeToJSON. No file shows its
 * keys, so each is the field's name in snake case: "field1", "field2", "field3", "field4",
 * "field5", "field6", "field7", "field8", "field9", "field10", "field11". Each field is written as
 * it stands: its value, or a reference to a template property.
 */
public final class ComponentTemplate3Serializer implements Serializer {
    public final JSONObject serialize(ParsingContext context, ComponentTemplate3 value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "field1", value.field1);
        JsonFieldParser.writeField(context, json, "field2", value.field2);
        JsonFieldParser.writeField(context, json, "field3", value.field3);
        JsonFieldParser.writeField(context, json, "field4", value.field4);
        JsonFieldParser.writeField(context, json, "field5", value.field5);
        JsonFieldParser.writeField(context, json, "field6", value.field6);
        JsonFieldParser.writeField(context, json, "field7", value.field7);
        JsonFieldParser.writeField(context, json, "field8", value.field8);
        JsonFieldParser.writeField(context, json, "field9", value.field9);
        JsonFieldParser.writeField(context, json, "field10", value.field10);
        JsonFieldParser.writeField(context, json, "field11", value.field11);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ComponentTemplate3) value);
    }
}
