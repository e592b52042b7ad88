/*
 * Gives every subclass writeToJSON by passing itself and the built-in parsing context to the
 * ActionSetItemTemplate serializer taken from the parser component's q4.
 */
package valvovia;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class BuiltInJsonTemplate implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        return ((ActionSetItemTemplate) BuiltInParserKt.getBuiltInParserComponent().q4.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
