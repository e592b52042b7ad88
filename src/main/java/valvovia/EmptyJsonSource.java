/*
 * Renders as an empty JSON object, "{}", whichever Moshi instance is passed, and toString prints
 * the same text.
 */
package valvovia;

import com.squareup.moshi.Moshi;

public final class EmptyJsonSource implements JsonSerializable {
    public static final EmptyJsonSource EMPTY = new EmptyJsonSource();

    @Override
    public final String toJson(Moshi moshi) {
        return "{}";
    }

    public final String toString() {
        return "{}";
    }
}
