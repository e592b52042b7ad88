package valvovia;

import com.google.gson.JsonElement;

/**
 * Gives a JSON element, as JsonSupplier builds it.
 */
public interface JsonValueSource {
    JsonElement get();
}
