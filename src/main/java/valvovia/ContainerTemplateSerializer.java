/*
 * Flattens a ContainerTemplate into one JSON object, one key per field, with serialize as its only
 * method.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a ContainerTemplate: each of its eleven fields under its own name.
 */
public final class ContainerTemplateSerializer implements Serializer {
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        // The cast is the only type check, so any other value throws ClassCastException before an
        // object is built.
        ContainerTemplate template = (ContainerTemplate) value;
        JSONObject json = new JSONObject();
        // Every field goes through writeField with no converter, so each is written as its Field
        // holds it. The key strings are typed out here, so renaming a template field does not
        // change the JSON unless its key string changes too.
        JsonFieldParser.writeField(context, json, "background", template.background);
        JsonFieldParser.writeField(context, json, "border", template.border);
        JsonFieldParser.writeField(context, json, "width", template.width);
        JsonFieldParser.writeField(context, json, "height", template.height);
        JsonFieldParser.writeField(context, json, "margin", template.margin);
        JsonFieldParser.writeField(context, json, "padding", template.padding);
        JsonFieldParser.writeField(context, json, "visibility", template.visibility);
        JsonFieldParser.writeField(context, json, "alignment", template.alignment);
        JsonFieldParser.writeField(context, json, "extensions", template.extensions);
        JsonFieldParser.writeField(context, json, "actions", template.actions);
        JsonFieldParser.writeField(context, json, "tooltips", template.tooltips);
        return json;
    }
}
