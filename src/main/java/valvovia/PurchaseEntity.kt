/*
 * Describes one purchase or subscription entry for display. Every field has a default, so
 * PurchaseEntity() serves as an empty placeholder. Being a data class, it gets equals, hashCode,
 * copy and toString over all its constructor fields.
 */
package valvovia

import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.PurchaseAccessType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PurchaseEntity(
    val id: Long = 0L,
    val isRoot: Boolean = false,
    val title: String = "",
    val type: Int = 0,
    val fromGooglePlay: Boolean = false,
    val tariff: ProductTariff = ProductTariff.EMPTY,
    val background: String = "",
    val periodLeft: String = "",
    val price: String = "",
    val description: String = "",
    val duration: String = "",
    val subtitle: String = "",
    val paymentMethod: String = "",
    val dateTill: Date = Date(),
    val renewal: Boolean = false,
    val isFreeTrial: Boolean = false,
    val isDeferred: Boolean = false,
    val isDeferredActivated: Boolean = false,
    val accessType: PurchaseAccessType = PurchaseAccessType.UNKNOWN,
    val isMultiTariff: Boolean = false,
    val assets: ContentAssets = ContentAssets.EMPTY
) {
    companion object {
        /**
         * DEFAULT's dateTill is the Date captured when the companion loads, not when DEFAULT is
         * read.
         */
        val DEFAULT = PurchaseEntity()
        /**
         * The pattern gives a two-digit day and month and a four-digit year separated by dots. The
         * locale is taken once, at companion initialization.
         */
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }
}
