/*
 * Immutable template of five parsed fields whose JSON form is produced by a shared serializer
 * taken from the built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldSetTemplate implements JSONSerializable, JsonTemplate {
    public final Field primaryField;
    public final Field secondaryField;
    public final Field tertiaryField;
    public final Field quaternaryField;
    public final Field quinaryField;

    public FieldSetTemplate(Field field, Field field2, Field field3, Field field4, Field field5) {
        this.primaryField = field;
        this.secondaryField = field2;
        this.tertiaryField = field3;
        this.quaternaryField = field4;
        this.quinaryField = field5;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Each call fetches the serializer from the component's lazy holder and passes it this
        // template together with the built-in parsing context.
        return ((FieldSetSerializer) BuiltInParserKt.getBuiltInParserComponent().Y9.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
