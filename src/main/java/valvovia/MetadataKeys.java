/*
 * Shared Lottie JSON option set matching the keys nm, hd and it.
 */
package valvovia;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class MetadataKeys {

    public static final JsonReader.Options ALLOWED_KEYS =
            JsonReader.Options.of("nm", "hd", "it");
}
