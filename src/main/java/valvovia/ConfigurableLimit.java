/*
 * Passes an int and a flag straight to TypedHolder and adds nothing of its own.
 */
package valvovia;

public final class ConfigurableLimit extends TypedHolder {
    public ConfigurableLimit(int i, boolean z) {
        super(i, z);
    }
}
