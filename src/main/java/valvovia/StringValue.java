package valvovia;

/** A string value of an evaluated expression. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
