package valvovia

/**
 * The outcome of closing a purchase for one product, named by its sku.
 */
interface DismissResult {
    val sku: String
}
