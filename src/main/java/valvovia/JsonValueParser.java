/*
 * Static helpers that read colors, points, point lists and floats from a Lottie JsonReader,
 * accepting several JSON shapes. parsePointList and parsePoint work together: the list opens each
 * inner array, and parsePoint's NUMBER branch then reads inside it, so that branch never opens or
 * closes an array itself.
 */
package valvovia;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;

public abstract class JsonValueParser {
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    public static int parseColor(JsonReader json) throws IOException {
        json.beginArray();
        // Components are 0..1 fractions that are scaled and truncated to 0..255, so 0.5 gives 127
        // (127.5 cut down). Any fourth component is skipped and alpha is fixed at 255.
        int n = (int) (json.nextDouble() * 255.0);
        int n2 = (int) (json.nextDouble() * 255.0);
        int n3 = (int) (json.nextDouble() * 255.0);
        while (json.hasNext()) {
            json.skipValue();
        }
        json.endArray();
        return Color.argb(255, n, n2, n3);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            // Reached when the caller has already opened the array; the rest of it is skipped but
            // left open for the caller to close.
            case NUMBER:
                {
                    float x = (float) reader.nextDouble();
                    float y = (float) reader.nextDouble();
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    return new PointF(x * scale, y * scale);
                }
            case BEGIN_ARRAY:
                {
                    reader.beginArray();
                    float x = (float) reader.nextDouble();
                    float y = (float) reader.nextDouble();
                    // Loops until END_ARRAY rather than using hasNext, dropping any values after
                    // the first two before closing.
                    while (reader.peek() != JsonReader.Token.END_ARRAY) {
                        reader.skipValue();
                    }
                    reader.endArray();
                    return new PointF(x * scale, y * scale);
                }
            case BEGIN_OBJECT:
                {
                    reader.beginObject();
                    // Keys x and y default to 0 when absent; for any other key, both the name and
                    // the value are skipped.
                    float x = 0.0f;
                    float y = 0.0f;
                    while (reader.hasNext()) {
                        int nameIndex = reader.selectName(POINT_NAMES);
                        if (nameIndex != 0) {
                            if (nameIndex != 1) {
                                reader.skipName();
                                reader.skipValue();
                            } else {
                                y = parseFloatValue(reader);
                            }
                        } else {
                            x = parseFloatValue(reader);
                        }
                    }
                    reader.endObject();
                    // Scale applies to every shape alike: {"x":2,"y":3} at scale 1.5 yields (3.0,
                    // 4.5).
                    return new PointF(x * scale, y * scale);
                }
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static ArrayList parsePointList(JsonReader reader, float scale) throws IOException {
        ArrayList points = new ArrayList<>();
        reader.beginArray();
        // Reads while the next element is an inner array; the outer endArray then requires that
        // nothing else remains.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloatValue(JsonReader json) throws IOException {
        JsonReader.Token token = json.peek();
        switch (token) {
            case NUMBER:
                return (float) json.nextDouble();
            case BEGIN_ARRAY:
                {
                    json.beginArray();
                    // Only the first element of an array counts: [4, 9] yields 4.
                    float next = (float) json.nextDouble();
                    while (json.hasNext()) {
                        json.skipValue();
                    }
                    json.endArray();
                    return next;
                }
            default:
                // Unknown tokens are logged and skipped, and 0 is returned so parsing can
                // continue.
                Logger.warning("Unknown value for token of type " + token);
                json.skipValue();
                return 0.0f;
        }
    }
}
