/*
 * Holds one ValueProvider as a JsonSerializableTemplate subclass and adds no behavior of its own.
 */
package valvovia;

public final class ProviderWrapper extends JsonSerializableTemplate {
    public final ValueProvider provider;

    public ProviderWrapper(ValueProvider provider) {
        this.provider = provider;
    }
}
