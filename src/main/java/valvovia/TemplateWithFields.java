/*
 * JSON template holding three fields. It serializes by taking a TemplateFieldsSerializer from the
 * built-in parser component and passing it the built-in parsing context together with this
 * template.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TemplateWithFields implements JSONSerializable, JsonTemplate {

    public final Field firstField;

    public final Field secondField;

    public final Field thirdField;

    public TemplateWithFields(Field field, Field field2, Field field3) {
        this.firstField = field;
        this.secondField = field2;
        this.thirdField = field3;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer is looked up through the component on every call instead of being stored
        // in the template.
        return ((TemplateFieldsSerializer) BuiltInParserKt.getBuiltInParserComponent().R.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
