package valvovia

/**
 * The mode part of a StyleKey. StyleKey compares it by identity, so each mode is one shared
 * instance.
 */
interface StyleMode
