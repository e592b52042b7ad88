/*
 * Interface that looks up strings by int id and can check whether a value is present.
 */
package valvovia;

public interface ResourceLookup {
    boolean hasValue(int id);

    String getString(int id);

    String optString(int id);
}
