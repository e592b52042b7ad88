/*
 * Models one purchasable tariff for kotlinx.serialization and gives every property a default, so
 * absent keys still decode and ProductTariffApi() yields a full placeholder. The opt-in covers the
 * experimental kotlin.time Clock and Instant used by the timestamp fields. The companion supplies
 * list serializers and a shared EMPTY.
 */
@file:OptIn(ExperimentalTime::class)

package valvovia

import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi.AttributeApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi.DeferredAccessDurationApi as WindowDto
import ru.obverix.core.network.api.models.common.purchase.TariffPriceApi
import ru.obverix.core.network.api.models.common.purchase.TrialApi as SettingsDto

/**
 * Each Instant default calls Clock.System.now() per construction, so a missing timestamp decodes
 * as the current time.
 */
@Serializable
data class ProductTariffApi(
    val id: Long = 0,
    val licenseType: LicenseType = LicenseType.UNKNOWN,
    val url: String = "",
    val updatedAt: Instant = Clock.System.now(),
    val createdAt: Instant = Clock.System.now(),
    val status: String = "",
    val title: String = "",
    val partnerSku: String = "",
    val price: List<TariffPriceApi> = emptyList(),
    val attributes: List<AttributeApi> = emptyList(),
    val product: ProductApi = ProductApi.EMPTY,
    val isDeferred: Boolean = false,
    val deferredAccessDuration: WindowDto = WindowDto.EMPTY,
    val deferredAccessExpiredAt: Instant = Clock.System.now(),
    val innerSku: String = "",
    val badgeText: String = "",
    val trial: SettingsDto = SettingsDto.EMPTY,
    val partnerName: String = "",
    val partnerCode: String = "",
    val isInternalPartner: Boolean = false,
    val itemOrder: Int = 0,
    val isSelected: Boolean = false,
    val productId: Long = 0L
) {
    /**
     * Slots follow constructor order: indices 8 and 9 are price and attributes, so adding or
     * reordering properties must keep this array aligned.
     */
    companion object {
        // Lazily created serializers for the list properties, one slot per property.
        val childSerializers =
            arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TariffPriceApi.serializer()) },
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AttributeApi.serializer()) },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )

        /**
         * Created on first companion access, so its timestamps are fixed then and shared by all
         * users of EMPTY.
         */
        val EMPTY = ProductTariffApi()
    }
}
