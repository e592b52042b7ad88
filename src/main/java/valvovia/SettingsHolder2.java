/*
 * Settings value that keeps only the ValueList payload of a WrappedValue. DEFAULT wraps the list
 * of 1 and 5. equals compares only that list, and hashCode mixes it with fixed nulls and TRUE
 * flags, so equal holders hash alike.
 */
package valvovia;

import java.util.Objects;

public final class SettingsHolder2 {
    public static final SettingsHolder2 DEFAULT;
    public final ValueList values;

    static {
        WrappedValue wrappedValue = new WrappedValue(15, false);
        wrappedValue.payload = ValueList.of(1, 5);
        DEFAULT = new SettingsHolder2(wrappedValue);
    }

    public SettingsHolder2(WrappedValue wrappedValue) {
        // Throws ClassCastException if the payload is not a ValueList.
        this.values = (ValueList) wrappedValue.payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SettingsHolder2) {
            SettingsHolder2 settingsHolder2 = (SettingsHolder2) obj;
            if (this.values.equals(settingsHolder2.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values, null, null, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
    }
}
