/*
 * Builds a lookup from ConfigurationType ordinals to fixed case numbers 1 through 7, so a switch
 * can branch on these numbers instead of on the enum itself. Each assignment has its own try, so a
 * NoSuchFieldError for one constant leaves the others set, and any type without an entry keeps 0.
 */
package nsk.ads.sdk.library.configurator.net;

import nsk.ads.sdk.library.configurator.net.enums.ConfigurationType;

public abstract class ConfigTypeMapping {

    // Maps each ConfigurationType ordinal to its switch case index.
    public static final int[] configurationTypeSwitchMap = new int[ConfigurationType.values().length];

    static {
        try {
            // Example: if ADS_CONFIGURATION has ordinal 0, slot 0 holds 1, and a switch on
            // configurationTypeSwitchMap[type.ordinal()] reaches case 1 for it.
            configurationTypeSwitchMap[ConfigurationType.ADS_CONFIGURATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            configurationTypeSwitchMap[ConfigurationType.STUB_CONFIGURATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            configurationTypeSwitchMap[ConfigurationType.TRACKER_CONFIGURATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            configurationTypeSwitchMap[ConfigurationType.DMP_CONFIGURATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            configurationTypeSwitchMap[ConfigurationType.EPG_CONFIGURATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            configurationTypeSwitchMap[ConfigurationType.PBD_CONFIGURATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            configurationTypeSwitchMap[ConfigurationType.DURATION_DOWNLOADER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
