/*
 * Wraps a single div template Field and serialises it by handing itself to UrlSerializer together
 * with the built-in parsing context.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field field;

    public FieldTemplate(Field field) {
        this.field = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer comes from the built-in parser component's lazy holder; below, only the
        // static serializeUrl is called, with this wrapper as the value.
        UrlSerializer urlSerializer = (UrlSerializer) BuiltInParserKt.getBuiltInParserComponent().urlValueJsonTemplateParser.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Calling getClass throws NullPointerException straight away if the component supplied no
        // serializer.
        urlSerializer.getClass();
        return UrlSerializer.serializeUrl(builtInParsingContext, this);
    }
}
