package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a JsonFieldsTemplate, written from JsonFieldsTemplate.writeToJSON. No file shows its
 * keys, so each is the field's name in snake case: "template_field_a", "template_field_b",
 * "template_field_c", "template_field_d", "template_field_e", "template_field_f",
 * "template_field_g", "template_field_h", "template_field_i", "template_field_j",
 * "template_field_k". Each field is written as it stands: its value, or a reference to a template
 * property.
 */
public final class JsonFieldsTemplateSerializer implements Serializer {
    public final JSONObject serialize(ParsingContext context, JsonFieldsTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "template_field_a", value.templateFieldA);
        JsonFieldParser.writeField(context, json, "template_field_b", value.templateFieldB);
        JsonFieldParser.writeField(context, json, "template_field_c", value.templateFieldC);
        JsonFieldParser.writeField(context, json, "template_field_d", value.templateFieldD);
        JsonFieldParser.writeField(context, json, "template_field_e", value.templateFieldE);
        JsonFieldParser.writeField(context, json, "template_field_f", value.templateFieldF);
        JsonFieldParser.writeField(context, json, "template_field_g", value.templateFieldG);
        JsonFieldParser.writeField(context, json, "template_field_h", value.templateFieldH);
        JsonFieldParser.writeField(context, json, "template_field_i", value.templateFieldI);
        JsonFieldParser.writeField(context, json, "template_field_j", value.templateFieldJ);
        JsonFieldParser.writeField(context, json, "template_field_k", value.templateFieldK);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (JsonFieldsTemplate) value);
    }
}
