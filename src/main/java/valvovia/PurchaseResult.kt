package valvovia

/**
 * Outcome of a product purchase, keyed by the product's sku (see [Success] and
 * ComposeUtils.toPurchaseResult, which builds one per billing status from the product id).
 */
interface PurchaseResult {
    val sku: String
}
