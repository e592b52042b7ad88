/*
 * Reads one scalar from a JsonObjectReader and boxes it, with the read chosen by kind. The reader
 * is consumed by exactly one value per call.
 */
package io.sentry;

/**
 * kind picks the value read: 0 a string, 1 a number, anything else a boolean. The
 * JsonObjectDeserializer constructor always picks 1.
 */
public final class JsonScalarReader {
    public final int kind;
    public final JsonObjectReader reader;

    public JsonScalarReader(JsonObjectDeserializer source, JsonObjectReader reader) {
        this.kind = 1;
        this.reader = reader;
    }

    public JsonScalarReader(JsonObjectReader reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    public final Object read() throws java.io.IOException {
        switch (this.kind) {
            case 0:
                return this.reader.nextString();
            case 1:
                double nextDouble = this.reader.nextDouble();
                int intValue = (int) nextDouble;
                // A number comes back as an Integer when casting it to int does not change it.
                // Otherwise it stays a Double. For example, 3.0 gives Integer 3 and 3.5 gives
                // Double 3.5. A value such as 3e10 clamps in the int cast, so the compare fails
                // and it stays a Double.
                return nextDouble == ((double) intValue) ? (Object) Integer.valueOf(intValue) : Double.valueOf(nextDouble);
            default:
                boolean value = this.reader.nextBoolean();
                return Boolean.valueOf(value);
        }
    }
}
