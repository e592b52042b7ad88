package valvovia

/**
 * Kind of a showcase line item.
 */
enum class ShowcaseItemType {
    CHANNEL,
}
