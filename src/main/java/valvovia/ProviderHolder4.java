/*
 * Holds a single InstanceProvider, fixed at construction in a final field.
 */
package valvovia;

public final class ProviderHolder4 {
    public final InstanceProvider provider;
    public ProviderHolder4(InstanceProvider provider) {
        this.provider = provider;
    }
}
