package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a DivFieldsTemplate, written from DivFieldsTemplate.writeToJSON. No file shows its keys,
 * so each is the field's name in snake case: "first_field", "second_field", "third_field",
 * "fourth_field". Each field is written as it stands: its value, or a reference to a template
 * property.
 */
public final class DivFieldsTemplateWriter implements Serializer {
    public final JSONObject serialize(ParsingContext context, DivFieldsTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "first_field", value.getFirstField());
        JsonFieldParser.writeField(context, json, "second_field", value.getSecondField());
        JsonFieldParser.writeField(context, json, "third_field", value.getThirdField());
        JsonFieldParser.writeField(context, json, "fourth_field", value.getFourthField());
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (DivFieldsTemplate) value);
    }
}
