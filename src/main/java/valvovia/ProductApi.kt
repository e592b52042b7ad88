/*
 * Network product model in which every property has a default, so decoding fills missing fields
 * and ProductApi() is a valid empty value.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.purchase.ProductApi.AccessesApi as Access
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi as Tariff

@Serializable
data class ProductApi(
  val id: Long = 0,
  val advantage1: String = "",
  val advantage2: String = "",
  val advantage3: String = "",
  val advantage4: String = "",
  val url: String = "",
  val title: String = "",
  val contextDesc: String = "",
  val description: String = "",
  val assets: AssetsApi3 = AssetsApi3.EMPTY,
  val tariffs: List<Tariff> = emptyList(),
  val contentType: ContentType4 = ContentType4.Unknown,
  val bannerTitle: String = "",
  val bannerDescription: String = "",
  val isPurchased: Boolean = false,
  val accesses: List<Access> = emptyList(),
  val paywallSlug: String = "",
) {
  companion object {
    /**
     * EMPTY equals any ProductApi built with all defaults, since data class equality is
     * structural.
     */
    val EMPTY = ProductApi()

    /**
     * Returns a copy with tariffs replaced and leaves the given product unchanged; JvmStatic makes
     * it a static method for Java callers.
     */
    @JvmStatic
    fun withTariffs(product: ProductApi, items: List<Tariff>): ProductApi = product.copy(tariffs = items)
  }
}
