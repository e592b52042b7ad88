/*
 * Reads one Lottie font object from a streaming JSON reader. It matches each name against four
 * option keys to fill the family, name, style and ascent, then builds a Font from them; a repeated
 * key overwrites its earlier value.
 */
package valvovia;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class FontParser {
    public static final JsonReader.Options FONT_NAME_KEYS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    /**
     * Fields absent from the object stay null (the ascent 0) in the returned Font. Unknown names are skipped
     * along with their values.
     */
    public static Font parseFont(JsonReader reader) throws IOException {
        reader.beginObject();
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0f;
        while (reader.hasNext()) {
            // selectName returns the key's position in FONT_NAME_KEYS (0 fFamily, 1 fName, 2
            // fStyle, 3 ascent) or a negative value for any other name, so "fStyle" gives 2 and
            // fills style. An unmatched name is left unread, which is why the last branch calls
            // skipName before skipValue.
            int r = reader.selectName(FONT_NAME_KEYS);
            if (r != 0) {
                if (r != 1) {
                    if (r != 2) {
                        if (r != 3) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            ascent = (float) reader.nextDouble();
                        }
                    } else {
                        style = reader.nextString();
                    }
                } else {
                    name = reader.nextString();
                }
            } else {
                family = reader.nextString();
            }
        }
        reader.endObject();
        return new Font(family, name, style, ascent);
    }
}
