package io.sentry;

/**
 * b picks the value read: 0 a string, 1 a number, anything else a boolean. The
 * JsonObjectDeserializer constructor always picks 1.
 */
public final class JsonScalarReader {
    public final int b;
    public final JsonObjectReader c;

    public JsonScalarReader(JsonObjectDeserializer source, JsonObjectReader reader) {
        this.b = 1;
        this.c = reader;
    }

    public JsonScalarReader(JsonObjectReader reader, int kind) {
        this.b = kind;
        this.c = reader;
    }

    public final Object b() throws java.io.IOException {
        switch (this.b) {
            case 0:
                return this.c.nextString();
            case 1:
                double nextDouble = this.c.nextDouble();
                int intValue = (int) nextDouble;
                // Whole numbers come back as Integer, so 3.0 gives 3 and 3.5 stays Double. Values
                // outside int range fail the comparison after the cast and stay Double.
                return nextDouble == ((double) intValue) ? (Object) Integer.valueOf(intValue) : Double.valueOf(nextDouble);
            default:
                boolean value = this.c.nextBoolean();
                return Boolean.valueOf(value);
        }
    }
}
