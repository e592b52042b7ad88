/*
 * Converts ItemPrototype to and from JSON with the DivKit parser helpers. Serialization writes the
 * div under "div" through the registry's item parser, and the id and selector expressions under
 * "id" and "selector". Deserialization reads the same three keys back, so both directions share
 * one key layout. Only the registry's itemParser is used.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemJsonParser implements Serializer, Deserializer {
    public final ComponentRegistry templates;

    public ItemJsonParser(ComponentRegistry componentRegistry) {
        this.templates = componentRegistry;
    }

    public final JSONObject writeJson(ParsingContext parsingContext, ItemPrototype itemPrototype) {
        JSONObject jsonObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jsonObject, "div", itemPrototype.div, this.templates.itemParser);
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "id", itemPrototype.id);
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "selector", itemPrototype.selector);
        return jsonObject;
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // Callers must pass an ItemPrototype, since any other object fails the cast.
        return writeJson(parsingContext, (ItemPrototype) obj);
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        JSONObject jsonObject = (JSONObject) obj;
        Expression selectorDefault;
        Expression selector;
        // id is an optional string expression. selector is an optional boolean expression whose
        // raw value goes through ANY_TO_BOOLEAN, and a null read falls back to
        // SelectorDefaults.SELECTOR. selectorDefault is assigned during left-to-right argument
        // evaluation, before the ternary reads it.
        return new ItemPrototype((DivElement) JsonPropertyParser.read(parsingContext, jsonObject, "div", this.templates.itemParser),
                JsonExpressionParser.readOptionalExpression(parsingContext, jsonObject, "id", TypeHelpersKt.TYPE_HELPER_STRING),
                (selector = JsonExpressionParser.readOptionalExpression(parsingContext, jsonObject, "selector",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, selectorDefault = SelectorDefaults.SELECTOR)) != null ? selector
                : selectorDefault);
    }
}
