/*
 * Immutable JSON template pairing a name field with a value field. writeToJSON fetches the
 * FieldPairTemplateSerializer from the built-in parser component through K0.getValue() and writes
 * this template with the built-in parsing context.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldPairTemplate implements JSONSerializable, JsonTemplate {

    public final Field nameField;

    public final Field valueField;

    public FieldPairTemplate(Field nameField, Field valueField) {
        this.nameField = nameField;
        this.valueField = valueField;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((FieldPairTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().K0.getValue())
                .write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
