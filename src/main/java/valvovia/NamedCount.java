/*
 * Immutable pair of a name string and an int count.
 */
package valvovia;

public class NamedCount {
    public final String name;
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
