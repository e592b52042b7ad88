package valvovia

/**
 * What a purchase or paywall screen was opened for (sign-in, a purchase, ...): the products offered,
 * the title and background shown, and the tariff selected first.
 */
interface ContentItem {
    val products: List<Product>
    val title: String
    val background: String?
    val selectedTariffId: Long
}
