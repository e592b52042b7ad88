/*
 * Wraps a map for one named field. apply stores a value only when the key has none, and getOrFail
 * reports the field as unset when it finds no value.
 */
package valvovia;

import java.util.Map;

public final class RequiredFieldAccessor implements BinaryOperation {
    public final String field;

    public final Map map;

    public RequiredFieldAccessor(Map keyValueStore, String str) {
        str.getClass();
        this.map = keyValueStore;
        this.field = str;
    }

    @Override
    public final Object apply(Object key, Object obj) {
        Map keyValueStore = this.map;
        Object obj2 = keyValueStore.get(key);
        // Returns null when the key was empty or already held an equal value. For a different
        // value, the old value is returned and the map stays unchanged.
        if (obj2 == null) {
            keyValueStore.put(key, obj);
            return null;
        }
        if (obj2.equals(obj)) {
            return null;
        }
        return obj2;
    }

    public final Object getOrFail(Object key) {
        Object obj = this.map.get(key);
        if (obj != null) {
            return obj;
        }
        ErrorReporter2.report("Field " + this.field + " is not set");
        return null;
    }
}
