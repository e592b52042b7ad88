/*
 * Wraps a single BindingSource as a BindingBase subtype, fixed when the holder is constructed.
 */
package valvovia;

public final class BindingHolder extends BindingBase {
    public final BindingSource source;

    public BindingHolder(BindingSource bindingSource) {
        this.source = bindingSource;
    }
}
