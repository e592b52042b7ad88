package valvovia;

public final class RequiredFieldAccessor implements BinaryOperation {
    public final String field;

    public final KeyValueStore map;

    public RequiredFieldAccessor(KeyValueStore keyValueStore, String str) {
        str.getClass();
        this.map = keyValueStore;
        this.field = str;
    }

    @Override
    public final Object apply(Object key, Object obj) {
        KeyValueStore keyValueStore = this.map;
        Object obj2 = keyValueStore.get(key);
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
        // A missing field is reported, not thrown, and the caller gets null.
        FailureReporter.report(Helpers.appendTwo(new StringBuilder("Field "), this.field, " is not set"));
        return null;
    }
}
