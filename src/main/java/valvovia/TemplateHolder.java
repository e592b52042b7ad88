/*
 * Holds three template fields and turns itself into JSON through the serializer supplied by the
 * built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TemplateHolder implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public TemplateHolder(Field field, Field field2, Field field3) {
        this.firstField = field;
        this.secondField = field2;
        this.thirdField = field3;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The serializer is fetched from the component on each call and given the built-in parsing
        // context together with this holder.
        return ((TemplateHolderSerializer) BuiltInParserKt.getBuiltInParserComponent().x9.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
