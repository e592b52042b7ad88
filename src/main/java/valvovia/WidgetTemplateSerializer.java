/*
 * Turns a WidgetTemplate into a JSON object for the DivKit serialization framework. The untyped
 * serialize casts its argument and calls the typed one. The typed one creates an empty JSONObject,
 * writes each of the template's thirty-five fields under its own key through
 * JsonFieldParser.writeField, and returns the object. No write depends on another, so the order of
 * the calls changes only the order of insertion, not which keys appear.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a WidgetTemplate, written from WidgetTemplate.writeToJSON. No file shows its keys, so
 * each is the field's name in snake case: "first_field", "second_field", "third_field",
 * "fourth_field", "fifth_field", "sixth_field", "seventh_field", "eighth_field", "ninth_field",
 * "tenth_field", "eleventh_field", "twelfth_field", "thirteenth_field", "fourteenth_field",
 * "fifteenth_field", "sixteenth_field", "seventeenth_field", "eighteenth_field",
 * "nineteenth_field", "twentieth_field", "twenty_first_field", "twenty_second_field",
 * "twenty_third_field", "twenty_fourth_field", "twenty_fifth_field", "twenty_sixth_field",
 * "twenty_seventh_field", "twenty_eighth_field", "twenty_ninth_field", "thirtieth_field",
 * "thirty_first_field", "thirty_second_field", "thirty_third_field", "thirty_fourth_field",
 * "thirty_fifth_field". Each field is written as it stands: its value, or a reference to a
 * template property.
 */
public final class WidgetTemplateSerializer implements Serializer {
    /**
     * The first getter dereferences value, so a null template fails with NullPointerException
     * before any key is written.
     */
    public final JSONObject serialize(ParsingContext context, WidgetTemplate value) {
        // Each call builds a fresh object, so the results of separate calls share no state.
        JSONObject json = new JSONObject();
        // Every key is distinct, so no writeField call overwrites another. Adding a field means
        // adding one more call with a new key and its getter.
        JsonFieldParser.writeField(context, json, "first_field", value.getFirstField());
        JsonFieldParser.writeField(context, json, "second_field", value.getSecondField());
        JsonFieldParser.writeField(context, json, "third_field", value.getThirdField());
        JsonFieldParser.writeField(context, json, "fourth_field", value.getFourthField());
        JsonFieldParser.writeField(context, json, "fifth_field", value.getFifthField());
        JsonFieldParser.writeField(context, json, "sixth_field", value.getSixthField());
        JsonFieldParser.writeField(context, json, "seventh_field", value.getSeventhField());
        JsonFieldParser.writeField(context, json, "eighth_field", value.getEighthField());
        JsonFieldParser.writeField(context, json, "ninth_field", value.getNinthField());
        JsonFieldParser.writeField(context, json, "tenth_field", value.getTenthField());
        JsonFieldParser.writeField(context, json, "eleventh_field", value.getEleventhField());
        JsonFieldParser.writeField(context, json, "twelfth_field", value.getTwelfthField());
        JsonFieldParser.writeField(context, json, "thirteenth_field", value.getThirteenthField());
        JsonFieldParser.writeField(context, json, "fourteenth_field", value.getFourteenthField());
        JsonFieldParser.writeField(context, json, "fifteenth_field", value.getFifteenthField());
        JsonFieldParser.writeField(context, json, "sixteenth_field", value.getSixteenthField());
        JsonFieldParser.writeField(context, json, "seventeenth_field", value.getSeventeenthField());
        JsonFieldParser.writeField(context, json, "eighteenth_field", value.getEighteenthField());
        JsonFieldParser.writeField(context, json, "nineteenth_field", value.getNineteenthField());
        JsonFieldParser.writeField(context, json, "twentieth_field", value.getTwentiethField());
        // Multi-word ordinals join their words with underscores; for example, the twenty-first
        // getter is written as "twenty_first_field".
        JsonFieldParser.writeField(context, json, "twenty_first_field", value.getTwentyFirstField());
        JsonFieldParser.writeField(context, json, "twenty_second_field", value.getTwentySecondField());
        JsonFieldParser.writeField(context, json, "twenty_third_field", value.getTwentyThirdField());
        JsonFieldParser.writeField(context, json, "twenty_fourth_field", value.getTwentyFourthField());
        JsonFieldParser.writeField(context, json, "twenty_fifth_field", value.getTwentyFifthField());
        JsonFieldParser.writeField(context, json, "twenty_sixth_field", value.getTwentySixthField());
        JsonFieldParser.writeField(context, json, "twenty_seventh_field", value.getTwentySeventhField());
        JsonFieldParser.writeField(context, json, "twenty_eighth_field", value.getTwentyEighthField());
        JsonFieldParser.writeField(context, json, "twenty_ninth_field", value.getTwentyNinthField());
        JsonFieldParser.writeField(context, json, "thirtieth_field", value.getThirtiethField());
        JsonFieldParser.writeField(context, json, "thirty_first_field", value.getThirtyFirstField());
        JsonFieldParser.writeField(context, json, "thirty_second_field", value.getThirtySecondField());
        JsonFieldParser.writeField(context, json, "thirty_third_field", value.getThirtyThirdField());
        JsonFieldParser.writeField(context, json, "thirty_fourth_field", value.getThirtyFourthField());
        // The last of the thirty-five writes; getters and keys pair one to one, in the same order
        // as the field names.
        JsonFieldParser.writeField(context, json, "thirty_fifth_field", value.getThirtyFifthField());
        // Returns the same object that the calls above filled in.
        return json;
    }

    /**
     * The untyped entry point of the Serializer interface; it only casts its argument and forwards
     * it.
     */
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // An argument that is not a WidgetTemplate fails here with ClassCastException before any
        // JSON is built.
        return serialize(context, (WidgetTemplate) value);
    }
}
