/*
 * Looks up a Boolean through AppGlobals.instance with an InAppStorageAccess built from str,
 * falling back to false.
 */
package valvovia;

public final class FlagChecker {
    public static boolean isFlagSet(String str) {
        return ((Boolean) AppGlobals.instance.getOrDefault(Boolean.FALSE, new InAppStorageAccess(str, 6))).booleanValue();
    }
}
