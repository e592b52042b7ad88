/*
 * JSON template that wraps a single Field. writeToJSON takes a FieldTemplateSerializer from the
 * built-in parser component and serializes this template with the built-in parsing context.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplate3 implements JSONSerializable, JsonTemplate {
    public final Field field;

    public FieldTemplate3(Field owner) {
        this.field = owner;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        FieldTemplateSerializer serializer = (FieldTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().P9.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Throws NullPointerException if the component returned no serializer.
        serializer.getClass();
        return FieldTemplateSerializer.serialize(parsingContext, this);
    }
}
