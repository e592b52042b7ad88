/*
 * Builds one shared SettingsLocalKey from a LocalDefaultLambda when the class loads.
 */
package valvovia;

public abstract class ThemeDefaults {
    public static final SettingsLocalKey defaultValue;

    static {
        LocalDefaultLambda defaultLambda = new LocalDefaultLambda(23);
        defaultValue = new SettingsLocalKey(1, defaultLambda);
    }
}
