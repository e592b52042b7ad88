package valvovia

import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional and fills absent
 * keys from these defaults.
 */
@Serializable
data class ProductTariffApi(
    val id: Long = 0,
    val licenseType: LicenseType = LicenseType.Unknown,
    val url: String = "",
    val updatedAt: Instant = Instant.b(),
    val createdAt: Instant = Instant.b(),
    val status: String = "",
    val title: String = "",
    val partnerSku: String = "",
    val price: List<Any> = emptyList(),
    val attributes: List<Any> = emptyList(),
    val product: ProductApi = ProductApi.EMPTY,
    val isDeferred: Boolean = false,
    val deferredAccessDuration: WindowDto = WindowDto.EMPTY,
    val deferredAccessExpiredAt: Instant = Instant.b(),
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
                LazyFactory2.create(ContentSource2.PUBLICATION, LazyDefaultFactory(14)),
                LazyFactory2.create(ContentSource2.PUBLICATION, LazyDefaultFactory(15)),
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
         * Built from the defaults alone.
         */
        val EMPTY = ProductTariffApi()
    }
}
