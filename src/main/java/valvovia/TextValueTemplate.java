/*
 * Template pairing two expression fields and writing them to a JSON object under the keys text and
 * value, using the built-in parsing context.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TextValueTemplate implements JSONSerializable, JsonTemplate {

    public final Field textField;

    /**
     * Written under the JSON key value, not type.
     */
    public final Field typeField;

    public TextValueTemplate(Field field, Field field2) {
        this.textField = field;
        this.typeField = field2;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The parser is only fetched and null-checked here; both fields are written by
        // JsonFieldParser with the built-in context.
        TextValueJsonParser parser = (TextValueJsonParser) BuiltInParserKt.getBuiltInParserComponent().E6.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(builtInParsingContext, jSONObject, "text", this.textField);
        JsonFieldParser.writeExpressionField(builtInParsingContext, jSONObject, "value", this.typeField);
        return jSONObject;
    }
}
