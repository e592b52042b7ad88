/*
 * Builds the product banner on an IO coroutine. It fetches every product of the given groups in
 * one billing request, then turns each group's matching products into one banner item. Visibility
 * and items are posted to LiveData.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.ProductGroups

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun VideoInfoViewModel.syncHboProductBanner(products: List<ProductGroups>) {
    backgroundScope.launch(Dispatchers.IO) {
        // the banner is only shown for more than one product group
        if (products.size <= 1) {
            hboBannerVisible.postValue(false)
            return@launch
        }
        val productIds = products.flatMap { it.productIds }
        // Ids from all groups are flattened and sent as strings, and the result is also kept in
        // suitableProducts.
        suitableProducts = billingRepository.getAllProductsByIds(productIds.map { it.toString() }).data.results
        val items = ArrayList<HboProductItem>()
        // Each group keeps only the fetched products whose id is among its own ids; for example,
        // group ids [1, 2] with fetched products 2 and 3 yield an item for product 2 only.
        products.forEach { groups ->
            val groupItems = suitableProducts
                .filter { groups.productIds.contains(it.id) }
                .map { product ->
                    HboProductItem(
                        title = groups.bannerTitle,
                        description = groups.bannerDescription,
                        product = product,
                        videoType = product.contentType,
                        licenseType = groups.licenseType,
                        isPurchased = product.isPurchased,
                        isAvailable = billingManager.isAvailable(product.tariffs)
                    )
                }
            // A group that matched no fetched product adds no banner item.
            if (groupItems.isNotEmpty()) {
                items.add(HboProductItem.valueOf(groupItems, groups.licenseType, resourceProvider))
            }
        }
        // Visibility is posted as true whenever more than one group was passed, however many items
        // were built.
        hboBannerVisible.postValue(true)
        hboProducts.postValue(items)
    }
}
