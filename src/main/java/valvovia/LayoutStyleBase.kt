package valvovia

/**
 * Base of the layout styles (such as [TextLayoutStyle]); each compares and hashes by its own fields.
 */
abstract class LayoutStyleBase
