/*
 * Abstract base that stores a single name fixed at construction.
 */
package valvovia;

public abstract class NamedBase {
    public final String name;

    public NamedBase(String name) {
        this.name = name;
    }
}
