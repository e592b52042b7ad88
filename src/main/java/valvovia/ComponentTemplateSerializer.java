/*
 * A Serializer for ComponentTemplate whose single method does both the cast and the writing.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a ComponentTemplate: "title", "subtitle" and "url".
 */
public final class ComponentTemplateSerializer implements Serializer {
    /**
     * The return type narrows Serializer's Object to JSONObject, and any value that is not a
     * ComponentTemplate fails the cast with ClassCastException.
     */
    @Override
    public final JSONObject serialize(ParsingContext context, Object value) {
        ComponentTemplate template = (ComponentTemplate) value;
        JSONObject json = new JSONObject();
        // Fields are read through getters and written with no converter.
        JsonFieldParser.writeField(context, json, "title", template.getTitleField());
        JsonFieldParser.writeField(context, json, "subtitle", template.getSubtitleField());
        JsonFieldParser.writeField(context, json, "url", template.getUrlField());
        return json;
    }
}
