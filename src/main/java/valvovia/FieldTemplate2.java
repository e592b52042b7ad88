/*
 * JSON template that wraps a single Field and hands its serialization to the built-in parser
 * component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplate2 implements JSONSerializable, JsonTemplate {
    public final Field field;

    public FieldTemplate2(Field field) {
        this.field = field;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // writeToJSON takes no context, so it uses the global built-in parsing context and the
        // component held by the built-in parser.
        ParserComponent parserComponent = (ParserComponent) BuiltInParserKt.getBuiltInParserComponent().O.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() here only forces a null check on the cast component before the static toJson
        // call.
        parserComponent.getClass();
        return ParserComponent.toJson(builtInParsingContext, this);
    }
}
