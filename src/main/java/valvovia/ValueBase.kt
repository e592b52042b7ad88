package valvovia

/**
 * Base of the fetched-image values (DrawableInfo, MediaKey): each compares by its own fields.
 */
abstract class ValueBase
