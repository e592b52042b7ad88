package valvovia;

import com.squareup.moshi.Moshi;

/**
 * A value that writes itself as JSON with the given Moshi, as EmptyJsonSource does.
 */
public interface JsonSerializable {
    String toJson(Moshi moshi);
}
