package valvovia

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing JSON key takes that default.
 */
@Serializable
internal data class OrderApi(
    val id: Long = 0L,
    val paymentUrl: String = "",
    val tariff: Tariff = Tariff.EMPTY
) {
    companion object;
}
