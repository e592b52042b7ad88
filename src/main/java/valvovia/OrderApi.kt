/*
 * Holds a serializable order whose fields default to 0, an empty string and ProductTariffApi.EMPTY
 * when they are absent.
 */
package valvovia


import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderApi(
    val id: Long = 0L,
    val paymentUrl: String = "",
    val tariff: ProductTariffApi = ProductTariffApi.EMPTY
) {
    companion object;
}
