/*
 * Holds the price details of a purchasable product, with field-based equality, a matching hash and
 * a readable string form.
 */
package valvovia

public class PaidProduct(
    public val licenseType: PurchaseType,
    public val price: String,
    public val currencyCode: String,
    public val freeTrialPeriod: String,
    public val tariffUrl: String
) {
    /**
     * Each branch yields true when a field differs, and the result is then negated, so equals is
     * true only when all five fields match.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        else -> when (other) {
            !is PaidProduct -> false
            else -> when {
                // licenseType is compared by identity, so two equal but distinct PurchaseType
                // instances make the products unequal.
                this.licenseType !== other.licenseType -> true
                this.price != other.price -> true
                this.currencyCode != other.currencyCode -> true
                this.freeTrialPeriod != other.freeTrialPeriod -> true
                else -> this.tariffUrl != other.tariffUrl
            }.not()
        }
    }

    /**
     * The hash combines the same five fields as equals in a fixed order. Swapping the price and
     * currencyCode values therefore changes the hash.
     */
    override fun hashCode(): Int {
        var result = licenseType.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + freeTrialPeriod.hashCode()
        result = 31 * result + tariffUrl.hashCode()
        return result
    }

    /**
     * Produces PaidProduct(licenseType=..., price=..., ...), printing licenseType through its own
     * toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("PaidProduct")
        builder.append('(')
        builder.append("licenseType=")
        builder.append(licenseType)
        builder.append(", ")
        builder.append("price=")
        builder.append(price)
        builder.append(", ")
        builder.append("currencyCode=")
        builder.append(currencyCode)
        builder.append(", ")
        builder.append("freeTrialPeriod=")
        builder.append(freeTrialPeriod)
        builder.append(", ")
        builder.append("tariffUrl=")
        builder.append(tariffUrl)
        builder.append(')')
        return builder.toString()
    }
}
