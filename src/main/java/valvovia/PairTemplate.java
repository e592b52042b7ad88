/*
 * Template with two fields that serializes itself to JSON through the built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class PairTemplate implements JSONSerializable, JsonTemplate {
    public final Field first;
    public final Field second;

    public PairTemplate(Field field, Field field2) {
        this.first = field;
        this.second = field2;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        PairTemplateWriter writer = (PairTemplateWriter) BuiltInParserKt.getBuiltInParserComponent().i1.getValue();
        // The static writer receives the shared built-in parsing context together with this
        // template as a whole.
        return PairTemplateWriter.writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
