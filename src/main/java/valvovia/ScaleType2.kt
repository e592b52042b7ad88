package valvovia

/**
 * The scale kind part of a StyleKey. StyleKey compares it by identity, so each kind is one
 * shared instance.
 */
interface ScaleType2
