/*
 * Access record linking a user to a tariff with dates and status; EMPTY holds zero ids, an empty
 * status and dates fixed when the companion object initializes.
 */
package valvovia

import com.belroro.repositories.models.ProductTariff
import java.util.Date

data class Accesses(
    val id: Long,
    val user: Long,
    val grantedTill: Date,
    val creared: Date,
    val modified: Date,
    val status: String,
    val tariffId: Long,
    val isRenew: Boolean,
    val tariff: ProductTariff,
) {
    companion object {
        const val DEFAULT_ID = 0

        val EMPTY = Accesses(
            0L, 0L, Date(), Date(), Date(), "", 0L, false, ProductTariff.EMPTY
        )
    }
}
