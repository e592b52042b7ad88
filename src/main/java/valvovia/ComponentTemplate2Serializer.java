/*
 * Turns a ComponentTemplate2 into a JSON object through a, and exposes it as a Serializer.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

/**
 * Writes a ComponentTemplate2: its four fields, "first" to "fourth".
 */
public final class ComponentTemplate2Serializer implements Serializer {
    /**
     * Each field goes to writeField as it is, with no converter, under a key equal to its field
     * name. A field added to the template needs a line here, or it is left out of the JSON.
     */
    public final JSONObject a(ParsingContext context, ComponentTemplate2 template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "first", template.first);
        JsonFieldParser.writeField(context, json, "second", template.second);
        JsonFieldParser.writeField(context, json, "third", template.third);
        JsonFieldParser.writeField(context, json, "fourth", template.fourth);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Any value that is not a ComponentTemplate2 fails this cast with ClassCastException.
        return a(context, (ComponentTemplate2) value);
    }
}
