/*
 * Parses one Lottie shape item from JSON. The key "nm" becomes the name, "r" an animatable float
 * and "hd" a hidden flag, and other keys are skipped. A hidden item yields null; any other item
 * yields a ProcessorFactory.
 */
package valvovia;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class ShapeItemParser {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "r", "hd");

    public static ProcessorFactory parseShape(JsonReader reader, LottieComposition lottieComposition) throws IOException {
        String name = null;
        boolean hidden = false;
        AnimatableFloatValue radius = null;
        // Reads names until hasNext is false without calling beginObject or endObject, so the
        // caller must enter and leave the object.
        while (reader.hasNext()) {
            int option = reader.selectName(KEYS);
            if (option == 0) {
                name = reader.nextString();
            } else if (option == 1) {
                radius = AnimatableValueParser.parseFloat(reader, lottieComposition, true);
            } else if (option != 2) {
                reader.skipValue();
            } else {
                hidden = reader.nextBoolean();
            }
        }
        if (hidden) {
            return null;
        }
        return new ProcessorFactory(name, radius);
    }
}
