/*
 * ConfigState subtype that only holds one ConfigData value, set at construction.
 */
package valvovia;

public final class ConfigWrapper extends ConfigState {
    public final ConfigData config;

    public ConfigWrapper(ConfigData configData) {
        this.config = configData;
    }
}
