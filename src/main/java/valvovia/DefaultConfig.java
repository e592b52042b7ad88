/*
 * Holds one shared SettingsLocalKey, created once when the class is loaded.
 */
package valvovia;

public abstract class DefaultConfig {
    public static final SettingsLocalKey DEFAULT = new SettingsLocalKey(1, new IndexedSupplier(28));
}
