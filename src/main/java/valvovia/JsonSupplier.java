/*
 * Produces a Gson element from a stored value each time it is asked, with the variant deciding how
 * to read the value.
 */
package valvovia;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

public final class JsonSupplier implements JsonValueSource {
    public final int variant;
    public final Serializable value;

    @Override
    public final JsonElement get() {
        int i = this.variant;
        Serializable serializable = this.value;
        switch (i) {
            case 0:
                // Each entry becomes a nested object. For example, {a=ok} produces
                // {"a":{"status":"ok"}}, keeping the map's iteration order, and an empty map
                // yields an empty object.
                LinkedHashMap linkedHashMap = (LinkedHashMap) serializable;
                JsonObject jsonObject = new JsonObject();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String key = (String) entry.getKey();
                    String status = (String) entry.getValue();
                    JsonObject statusObject = new JsonObject();
                    statusObject.addProperty("status", status);
                    jsonObject.add(key, statusObject);
                }
                return jsonObject;
            case 1:
                Integer num = (Integer) serializable;
                return new JsonPrimitive(num);
            default:
                // A null, empty or whitespace-only string yields null instead of a primitive.
                String text = (String) serializable;
                return text != null && !StringsKt.isBlank(text) ? new JsonPrimitive(text) : null;
        }
    }

    /**
     * value must have the type the variant expects: a LinkedHashMap of strings for 0, an Integer
     * for 1, or a String otherwise. Any other type makes get throw a ClassCastException.
     */
    public JsonSupplier(int variant, Serializable value) {
        this.variant = variant;
        this.value = value;
    }
}
