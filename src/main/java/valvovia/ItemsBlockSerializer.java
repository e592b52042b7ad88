package valvovia;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ItemsBlock, a DivKit function, with the keys its template parser
 * (FunctionTemplateParser) uses: "arguments" (items, each by NamedTypePairSerializer), "body"
 * (titleText), "name" (actionUrl) and "return_type" (style, by its wire name).
 */
public final class ItemsBlockSerializer implements Serializer {
    public final JSONObject write(ParsingContext context, ItemsBlock value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.writeList(context, json, "arguments", value.getItems(),
                BuiltInParserKt.getBuiltInParserComponent().functionArgumentJsonEntityParser);
        JsonPropertyParser.write(context, json, "body", value.getTitleText());
        JsonPropertyParser.write(context, json, "name", value.getActionUrl());
        JsonPropertyParser.write(context, json, "return_type", value.getStyle(), EvaluableType.TO_STRING);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return write(context, (ItemsBlock) value);
    }
}
