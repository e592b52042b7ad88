/*
 * Holds three Div template Field values and serializes itself to a JSONObject. It does this by
 * passing this instance and the built-in parsing context to the DataTemplateParser cast from the
 * built-in parser component's e2 value; the fields are final and set only in the constructor.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldTemplate4 implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public FieldTemplate4(Field firstField, Field secondField, Field thirdField) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((DataTemplateParser) BuiltInParserKt.getBuiltInParserComponent().e2.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
