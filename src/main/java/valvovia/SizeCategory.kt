package valvovia

/**
 * Size category of an item, in the order [SizeCategoryMapping] switches on.
 */
enum class SizeCategory {
    Large,
    Normal,
    Small,
    Collection,
}
