/*
 * Serializes a template holding an id field and a list field into a JSONObject, using the built-in
 * parser component and parsing context for both.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class IdItemsTemplate implements JSONSerializable, JsonTemplate {
    public final Field idField;
    public final Field itemsField;

    public IdItemsTemplate(Field idField, Field itemsField) {
        this.idField = idField;
        this.itemsField = itemsField;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // F5 and A9 are read from the built-in component on each call. The id is written under
        // "id" through writeField, and the items under "items" through writeListField, with
        // serializer.component.A9 passed as its last argument.
        EntityTemplateSerializer serializer = (EntityTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().F5.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject object = new JSONObject();
        JsonFieldParser.writeField(parsingContext, object, "id", this.idField);
        JsonFieldParser.writeListField(parsingContext, object, "items", this.itemsField, serializer.component.A9);
        return object;
    }
}
