package valvovia

/** The "settings" block of the in-app config (InAppConfigResponse). */
internal class InAppSettingsConfig
