package valvovia

/**
 * Base of the states that carry a config (ConfigWrapper).
 */
abstract class ConfigState
