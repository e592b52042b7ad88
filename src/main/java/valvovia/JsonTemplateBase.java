/*
 * Gives each subclass a writeToJSON that passes the template itself, together with the built-in
 * parsing context, to the serializer held by the built-in parser component.
 */
package valvovia;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonTemplateBase implements JSONSerializable, JsonTemplate {

    @Override
    public final JSONObject writeToJSON() {
        return ((SlideOverlayTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().u5.getValue())
                .serializeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

}
