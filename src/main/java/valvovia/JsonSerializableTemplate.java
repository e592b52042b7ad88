/*
 * Base for templates that serialize themselves to JSON: it fetches the built-in template
 * serializer and passes it the built-in parsing context together with this object.
 */
package valvovia;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonSerializableTemplate implements JSONSerializable, JsonTemplate {
    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((TemplateSerializerDeserializer) BuiltInParserKt.getBuiltInParserComponent().templateSerializer.getValue()).writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
