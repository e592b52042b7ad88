package valvovia;

import com.google.gson.JsonObject;

public final class StoreHolder2 {
    /**
     * Each holder owns a fresh JsonObject created with the instance.
     */
    public final JsonObject store = new JsonObject();
}
