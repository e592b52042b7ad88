/*
 * Turns a SettingsTemplate into a JSON object for DivKit serialization by writing each of its
 * fields under its own key with JsonFieldParser.writeField; the class implements only Serializer,
 * so nothing here reads the JSON back.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

/**
 * Writes a SettingsTemplate: its four fields, "primary" to "quaternary".
 */
public final class SettingsTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // Any value that is not a SettingsTemplate throws ClassCastException here.
        SettingsTemplate template = (SettingsTemplate) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "primary", template.getPrimary());
        JsonFieldParser.writeField(context, json, "secondary", template.getSecondary());
        JsonFieldParser.writeField(context, json, "tertiary", template.getTertiary());
        JsonFieldParser.writeField(context, json, "quaternary", template.getQuaternary());
        return json;
    }
}
