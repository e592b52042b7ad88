/*
 * Serializes two field-holder template types into JSONObjects. The Serializer entry point picks
 * one of two typed overloads by the value's runtime type, and each overload writes its fields one
 * by one through JsonFieldParser.writeField with the caller's context.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes the two field-holder templates the registry hands it: DivTemplateFields ("first" to
 * "fourth") and DivTemplateFields2 (each field under its own name).
 */
public final class TemplateJsonWriter implements Serializer {
    /**
     * Keys here are positional: the four fields land under "first" to "fourth", whatever each
     * field holds.
     */
    public final JSONObject serialize(ParsingContext context, DivTemplateFields template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "first", template.firstField);
        JsonFieldParser.writeField(context, json, "second", template.secondField);
        JsonFieldParser.writeField(context, json, "third", template.thirdField);
        JsonFieldParser.writeField(context, json, "fourth", template.fourthField);
        return json;
    }

    /**
     * Each of the eight fields goes under a key matching its own name; for example, marginField is
     * written as "margin".
     */
    public final JSONObject serialize(ParsingContext context, DivTemplateFields2 template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "title", template.titleField);
        JsonFieldParser.writeField(context, json, "subtitle", template.subtitleField);
        JsonFieldParser.writeField(context, json, "value", template.valueField);
        JsonFieldParser.writeField(context, json, "color", template.colorField);
        JsonFieldParser.writeField(context, json, "size", template.sizeField);
        JsonFieldParser.writeField(context, json, "margin", template.marginField);
        JsonFieldParser.writeField(context, json, "padding", template.paddingField);
        JsonFieldParser.writeField(context, json, "visibility", template.visibilityField);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Only DivTemplateFields2 is tested. Every other value is cast to DivTemplateFields, so a
        // third type throws ClassCastException. A null value fails the instanceof check, so the
        // DivTemplateFields overload gets null and fails on its first field read.
        return value instanceof DivTemplateFields2
                ? serialize(context, (DivTemplateFields2) value)
                : serialize(context, (DivTemplateFields) value);
    }
}
