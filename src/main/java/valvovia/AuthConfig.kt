package valvovia

data class Auth(
    override val products: List<Product>,
    override val title: String,
    override val background: String
) : ContentItem {
    /**
     * Fixed at zero, so two Auth values never differ by tariff.
     */
    override val selectedTariffId: Long get() = 0

    // selectedTariffId is always 0 but still takes part in the hash and the text form
    override fun hashCode(): Int {
        // Fields fold with multiplier 31 in declaration order, tariff last.
        var result = products.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + background.hashCode()
        return result * 31 + selectedTariffId.hashCode()
    }

    override fun toString(): String =
        "Auth(products=$products, title=$title, background=$background, selectedTariffId=$selectedTariffId)"
}
