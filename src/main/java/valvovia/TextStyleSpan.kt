package valvovia

/**
 * One styled span of a [TextLayoutStyle]'s text.
 */
class TextStyleSpan
