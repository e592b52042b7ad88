/*
 * Holds four template Field values and serializes itself to JSON by handing itself, together with
 * the built-in parsing context, to a TemplateJsonWriter taken from the built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivTemplateFields implements JSONSerializable, JsonTemplate {

    public final Field firstField;

    public final Field secondField;

    public final Field thirdField;

    public final Field fourthField;

    public DivTemplateFields(Field field, Field field2, Field field3, Field field4) {
        this.firstField = field;
        this.secondField = field2;
        this.thirdField = field3;
        this.fourthField = field4;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The writer is looked up on every call instead of being stored, and the cast requires
        // that component entry to be a TemplateJsonWriter.
        return ((TemplateJsonWriter) BuiltInParserKt.getBuiltInParserComponent().J3.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
