/*
 * Bundles product ids with a license type and banner texts; EMPTY is a blank instance with id 0.
 */
package valvovia

data class ProductGroups(
    val id: Long,
    val licenseType: PurchaseType,
    val bannerTitle: String,
    val bannerDescription: String,
    val productIds: List<@JvmSuppressWildcards Long>
) {

    companion object {

        val EMPTY = ProductGroups(0, PurchaseType.Unknown, "", "", listOf())
    }
}
