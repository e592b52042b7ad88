/*
 * Holds one purchasable product's listing data as a value object with field-by-field equality,
 * usable wherever a CurrentRequest is expected. The constructor copies each argument into a
 * read-only property. equals, hashCode and toString walk the same fields in the same order, so a
 * new field has to be added to all three.
 */
package valvovia

class Product(
    sku: String,
    licenseType: PurchaseType,
    title: String,
    price: String,
    currencyCode: String,
    subscriptionPeriod: String,
    freeTrialPeriod: String,

    tariffUrl: String,
    flexibleTrialState: Boolean?,
) : CurrentRequest {

    /**
     * The constructor parameters are plain arguments, not properties, so each one is republished
     * here as a read-only val under the same name.
     */
    val sku: String = sku
    val licenseType: PurchaseType = licenseType
    val title: String = title
    val price: String = price
    val currencyCode: String = currencyCode
    val subscriptionPeriod: String = subscriptionPeriod
    val freeTrialPeriod: String = freeTrialPeriod
    val tariffUrl: String = tariffUrl
    val flexibleTrialState: Boolean? = flexibleTrialState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (this.sku != other.sku) return false
        if (this.licenseType != other.licenseType) return false
        if (this.title != other.title) return false
        if (this.price != other.price) return false
        if (this.currencyCode != other.currencyCode) return false
        if (this.subscriptionPeriod != other.subscriptionPeriod) return false
        if (this.freeTrialPeriod != other.freeTrialPeriod) return false
        if (this.tariffUrl != other.tariffUrl) return false
        // This is a nullable comparison where null equals only null, so a product with an unknown
        // trial state never equals one whose state is false.
        if (this.flexibleTrialState != other.flexibleTrialState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sku.hashCode()

        result = 31 * result + licenseType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + subscriptionPeriod.hashCode()
        result = 31 * result + freeTrialPeriod.hashCode()
        result = 31 * result + tariffUrl.hashCode()
        // This mixes in a fixed term labelled paywallSlug that is the same for every instance.
        // equals has no matching field, and hashCode still agrees with it.
        result = 31 * result + "".hashCode() // paywallSlug
        // A null trial state adds 0 to the hash instead of throwing.
        result = 31 * result + (flexibleTrialState?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        // For every product, paywallSlug is printed with nothing after the equals sign, matching
        // the fixed hash term rather than any stored value.
        return "Product(" +
                "sku=$sku, " +
                "licenseType=$licenseType, " +
                "title=$title, " +
                "price=$price, " +
                "currencyCode=$currencyCode, " +
                "subscriptionPeriod=$subscriptionPeriod, " +
                "freeTrialPeriod=$freeTrialPeriod, " +
                "tariffUrl=$tariffUrl, " +
                "paywallSlug=, " +
                "flexibleTrialState=$flexibleTrialState" +
                ")"
    }
}
