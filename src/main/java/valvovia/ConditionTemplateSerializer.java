package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ActionConditionTemplate, written from ActionConditionTemplate.writeToJSON, which calls
 * toJson. No file shows its keys, so each is its field's name in snake case without the "Field"
 * suffix: "name", "value" and "type" (a trigger mode, written by its name in a card).
 */
public final class ConditionTemplateSerializer implements Serializer {
    public final JSONObject toJson(ParsingContext context, ActionConditionTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "name", (Field) value.getNameField());
        JsonFieldParser.writeExpressionField(context, json, "value", (Field) value.getValueField());
        JsonFieldParser.writeExpressionField(context, json, "type", (Field) value.getTypeField(), TriggerMode.TO_STRING);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return toJson(context, (ActionConditionTemplate) value);
    }
}
