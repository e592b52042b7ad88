/*
 * Interface for types that can return a SpecData through getSpec.
 */
package valvovia;

public interface SpecProvider {
    SpecData getSpec();
}
