/*
 * Gives JSON templates a fixed writeToJSON that hands serialization to a writer held by the
 * built-in parser component, passing the built-in parsing context and this template; being final,
 * subclasses cannot replace it.
 */
package valvovia;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonSerializableTemplate2 implements JSONSerializable, JsonTemplate {

    @Override
    public final JSONObject writeToJSON() {
        return ((JsonTemplateWriter) BuiltInParserKt.getBuiltInParserComponent().w2.getValue())
                .write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
