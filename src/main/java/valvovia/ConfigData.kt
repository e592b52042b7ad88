package valvovia

/**
 * The config a ConfigWrapper keeps.
 */
class ConfigData
