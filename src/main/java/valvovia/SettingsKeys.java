/*
 * Holds one SettingsLocalKey built at class load from 0 and SerializerProvider2(13).
 */
package valvovia;

public abstract class SettingsKeys {
    public static final SettingsLocalKey settingsKey;

    static {
        SerializerProvider2 provider = new SerializerProvider2(13);
        settingsKey = new SettingsLocalKey(0, provider);
    }
}
