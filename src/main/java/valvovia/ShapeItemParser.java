package valvovia;

import java.io.IOException;

public abstract class ShapeItemParser {
    /**
     * The key order fixes the option indexes: 0 is name, 1 is radius, 2 is hidden.
     */
    public static final TaggedHolder KEYS = TaggedHolder.encodeJsonStrings("nm", "r", "hd");

    public static ProcessorFactory parseShape(com.airbnb.lottie.parser.moshi.c reader, LottieComposition lottieComposition) throws IOException {
        String name = null;
        boolean hidden = false;
        AnimatableFloat radius = null;
        while (reader.hasNext()) {
            int option = reader.r(KEYS);
            if (option == 0) {
                name = reader.nextString();
            } else if (option == 1) {
                radius = CoroutineLauncher2.parseFloat(reader, lottieComposition, true);
            } else if (option != 2) {
                // Unknown keys are skipped so parsing continues past them.
                reader.skipValue();
            } else {
                hidden = reader.n();
            }
        }
        // A hidden item yields null, even if name and radius were read, so callers must handle a
        // null result.
        if (hidden) {
            return null;
        }
        return new ProcessorFactory(name, radius);
    }
}
