/*
 * A serializable tariff price record as read from the network API. Every field has a default, so
 * missing JSON keys decode to zeros, empty strings or PeriodUnitApi.Undefined.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.purchase.PeriodUnitApi

@Serializable
data class TariffPriceApi(
    val currency: String = "",
    val exclTax: Double = 0.0,
    val inclTax: Double = 0.0,
    val exclTaxWithDiscount: String = "",
    val inclTaxWithDiscount: String = "",
    val discount: String = "",
    val stockRecordId: Long = 0,
    val periodIndex: Int = 0,
    val periodDuration: Int = 0,
    val periodDurationUnit: PeriodUnitApi = PeriodUnitApi.Undefined,
    val periodRepeatCount: String = "",
    val pricePerMonth: Int = 0,
    val saleDiscount: Int = 0,
    val discountPercent: Int = 0
)
