/*
 * Holds the unparsed color and position fields of a template and writes them back to JSON under
 * the keys color and position, using the built-in parsing context.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ColorPositionTemplate implements JSONSerializable, JsonTemplate {
    public final Field colorField;
    public final Field positionField;

    public ColorPositionTemplate(Field color, Field position) {
        this.colorField = color;
        this.positionField = position;
    }

    @Override
    public JSONObject writeToJSON() {
        ParsingContext instance1 = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject jsonObject = new JSONObject();
        // The color field goes through the color-int-to-string converter, so integer colors are
        // written as strings. Position is written without a converter.
        JsonFieldParser.writeExpressionField(instance1, jsonObject, "color", this.colorField, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(instance1, jsonObject, "position", this.positionField);
        return jsonObject;
    }
}
