/*
 * Template for a Div element made of eight Field values fixed at construction. writeToJSON does no
 * field-by-field work itself; it hands the whole object, with the built-in parsing context, to the
 * writer held by the built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivTemplateFields2 implements JSONSerializable, JsonTemplate {
    public final Field colorField;
    public final Field marginField;
    public final Field paddingField;
    public final Field sizeField;
    public final Field subtitleField;
    public final Field titleField;
    public final Field valueField;
    public final Field visibilityField;

    /**
     * Argument order differs from field declaration order, so callers pass title, subtitle, value,
     * color, size, margin, padding and then visibility.
     */
    public DivTemplateFields2(Field titleField, Field subtitleField, Field valueField, Field colorField, Field sizeField, Field marginField, Field paddingField, Field visibilityField) {
        this.titleField = titleField;
        this.subtitleField = subtitleField;
        this.valueField = valueField;
        this.colorField = colorField;
        this.sizeField = sizeField;
        this.marginField = marginField;
        this.paddingField = paddingField;
        this.visibilityField = visibilityField;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The component's L value is fetched with getValue and cast to TemplateJsonWriter on every
        // call.
        return ((TemplateJsonWriter) BuiltInParserKt.getBuiltInParserComponent().L.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
