/*
 * Converts SetTemplate to and from JSON. Reading fills its items list from the "items" field and
 * may fall back to a parent template's items; writing emits "items" plus a "type" of "set". The
 * generic deserialize and serialize entry points cast their arguments and delegate to these two
 * methods.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetTemplateSerializer implements Serializer, TemplateDeserializer {
    public final ComponentRegistry listParser;

    public SetTemplateSerializer(ComponentRegistry listParser) {
        this.listParser = listParser;
    }

    public final SetTemplate parseSet(ParsingContext context, SetTemplate setTemplate, JSONObject data) throws JSONException {
        // The override flag is taken from the incoming context before it is restricted, because
        // the restricted context is the one passed on for parsing the list.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // With a null setTemplate there are no parent items to fall back on. Items are parsed with
        // the registry's changeTransitionTemplateParser and checked by the default validator.
        return new SetTemplate(JsonFieldParser.readListField(
                restricted, data, "items", allowPropertyOverride, setTemplate != null ? setTemplate.items : null, this.listParser.changeTransitionTemplateParser, ConditionDefaults.INSTANCE.getDefaultValidator()));
    }

    public final JSONObject serializeSet(ParsingContext context, SetTemplate value) {
        JSONObject result = new JSONObject();
        // Writing uses the same registry parser as reading, so both directions handle list
        // elements alike.
        JsonFieldParser.writeListField(context, result, "items", value.items, this.listParser.changeTransitionTemplateParser);
        JsonPropertyParser.write(context, result, "type", "set");
        return result;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // A template of another type, or data that is not a JSONObject, fails here with
        // ClassCastException.
        return parseSet(context, (SetTemplate) template, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeSet(context, (SetTemplate) value);
    }
}
