package valvovia;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class FontParser {
    /**
     * selectName returns a position in this list. Reordering these keys changes which field each
     * value lands in.
     */
    public static final TaggedHolder FONT_NAME_KEYS = TaggedHolder.encodeJsonStrings("fFamily", "fName", "fStyle", "ascent");

    /**
     * Fields absent from the object stay null in the returned FontInfo. Unknown names are skipped
     * along with their values.
     */
    public static FontInfo parseFont(JsonReader reader) throws IOException {
        reader.beginObject();
        String family = null;
        String name = null;
        String style = null;
        while (reader.hasNext()) {
            int r = reader.selectName(FONT_NAME_KEYS);
            if (r != 0) {
                if (r != 1) {
                    if (r != 2) {
                        if (r != 3) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            // The ascent is read but not kept.
                            reader.nextDouble();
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
        return new FontInfo(family, name, style);
    }
}
