/*
 * Holds a name field and a value field as a div JSON template, and turns itself into a JSONObject
 * by passing itself to a serializer taken from the built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class ActionSetItemTemplate implements JSONSerializable, JsonTemplate {
    public final Field name;
    public final Field value;

    public ActionSetItemTemplate(Field field, Field field2) {
        this.name = field;
        this.value = field2;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The value read from the built-in parser component is cast to JsonComponent, so any other
        // type there fails here with ClassCastException.
        JsonComponent serializer = (JsonComponent) BuiltInParserKt.getBuiltInParserComponent().ha.getValue();
        return serializer.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
