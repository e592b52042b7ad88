/*
 * Three device kinds, each carrying the lowercase text that toString returns instead of the
 * constant name.
 */
package valvovia;

public enum DeviceType {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");

    public final String value;

    DeviceType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
