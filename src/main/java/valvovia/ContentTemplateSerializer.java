/*
 * Writes a ContentTemplate's twenty-two fields into one JSON object, using one of two paths per
 * field: plain writeField, or writeExpressionField with DivSizeUnit.TO_STRING for the size-unit
 * fields. The typed serialize does the work, and the Object overload only casts and forwards to
 * it.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

/**
 * Writes a ContentTemplate, written from ContentTemplate.writeToJSON. No file shows its keys, so
 * each is the field's name in snake case: "template_field01", "template_field02",
 * "template_field03", "template_field04", "template_field05", "template_field06",
 * "template_field07", "template_field08", "template_field09", "template_field10",
 * "template_field11", "template_field12", "template_field13", "template_field14",
 * "template_field15", "template_field16", "template_field17", "template_field18",
 * "template_field19", "template_field20", "template_field21", "template_field22". Size units are
 * written by their names, the other fields as they stand: a value, or a reference to a template
 * property.
 */
public final class ContentTemplateSerializer implements Serializer {
    /**
     * Nine fields take the size-unit path: 03, 04, 05, 09, 11, 12, 13, 15 and 18. The other
     * thirteen go to writeField as they are, with no converter.
     */
    public final JSONObject serialize(ParsingContext context, ContentTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "template_field01", value.getTemplateField01());
        JsonFieldParser.writeField(context, json, "template_field02", value.getTemplateField02());
        // The raw Field cast drops the getter's generic type so that this call accepts
        // DivSizeUnit.TO_STRING as its converter. Nothing checks that the field holds DivSizeUnit
        // values, so pairing the converter with the right field is up to this line.
        JsonFieldParser.writeExpressionField(context, json, "template_field03", (Field) value.getTemplateField03(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "template_field04", (Field) value.getTemplateField04(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "template_field05", (Field) value.getTemplateField05(), DivSizeUnit.TO_STRING);
        // Fields without a unit take no converter, so moving a field between the two kinds means
        // switching between writeField and writeExpressionField, not only changing the key.
        JsonFieldParser.writeField(context, json, "template_field06", value.getTemplateField06());
        JsonFieldParser.writeField(context, json, "template_field07", value.getTemplateField07());
        JsonFieldParser.writeField(context, json, "template_field08", value.getTemplateField08());
        JsonFieldParser.writeExpressionField(context, json, "template_field09", (Field) value.getTemplateField09(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeField(context, json, "template_field10", value.getTemplateField10());
        JsonFieldParser.writeExpressionField(context, json, "template_field11", (Field) value.getTemplateField11(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "template_field12", (Field) value.getTemplateField12(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "template_field13", (Field) value.getTemplateField13(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeField(context, json, "template_field14", value.getTemplateField14());
        JsonFieldParser.writeExpressionField(context, json, "template_field15", (Field) value.getTemplateField15(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeField(context, json, "template_field16", value.getTemplateField16());
        JsonFieldParser.writeField(context, json, "template_field17", value.getTemplateField17());
        JsonFieldParser.writeExpressionField(context, json, "template_field18", (Field) value.getTemplateField18(), DivSizeUnit.TO_STRING);
        JsonFieldParser.writeField(context, json, "template_field19", value.getTemplateField19());
        JsonFieldParser.writeField(context, json, "template_field20", value.getTemplateField20());
        JsonFieldParser.writeField(context, json, "template_field21", value.getTemplateField21());
        // This is the last key; a twenty-third field would need its own line, since nothing here
        // walks the template's fields.
        JsonFieldParser.writeField(context, json, "template_field22", value.getTemplateField22());
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Bridge for the untyped Serializer interface: a value of any other class fails the cast
        // with ClassCastException.
        return serialize(context, (ContentTemplate) value);
    }
}
