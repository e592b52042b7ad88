/*
 * Holds one shared SettingsLocalKey built from 1 and DefaultValues.navigationMissing.
 */
package valvovia;

public abstract class BaseConstants {
    public static final SettingsLocalKey key = new SettingsLocalKey(1, DefaultValues.navigationMissing);
}
