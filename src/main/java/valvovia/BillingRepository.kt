/*
 * Wraps a billing data source so that each call returns a Result holding a domain value plus any
 * failure, with an empty default value standing in when the call fails. Most methods forward one
 * request to billingContext.dataSource and convert the ApiResult through toResult with that
 * default and a mapper. The product methods chain calls: a tariff lookup feeds a product lookup,
 * and product lists and suitable products are enriched with paywalls fetched one at a time. The
 * vendor string comes from lazyHolder's config and the base URL from scopeHolder, both read on
 * every call.
 */
package valvovia

import kotlinx.coroutines.async

class BillingRepository(
    private val billingContext: BillingContext,
    private val lazyHolder: ConfigHolder,
    private val scopeHolder: ScopeHolder,
) {
    suspend fun applyVoucher(
        voucher: Voucher,
    ): Result<Unit> {
        val request = voucher.toVoucherRequest()
        val result = billingContext.dataSource.applyVoucher(request)
        // The mapper returns Unit and ignores the response body, so only success or failure
        // reaches the caller.
        return result.toResult(Unit, { }, null)
    }

    suspend fun getProductsByIds(
        ids: List<*>,
    ): Result<SuitableProduct> {
        val mobyOpenLinksVendor = lazyHolder.config.value.mobyOpenLinksVendor
        val joinedIds = ids.joinToString(",")
        // The base URL is computed inside scopeHolder.scope and awaited, so this call suspends
        // until that async job finishes.
        val baseUrl = scopeHolder.scope.async { scopeHolder.getBaseUrl() }.await()
        // For ids [1, 2] and vendor v the URL ends in "billing/v2/products/partner/v/?ids=1,2";
        // each element of the List<*> is joined by its toString.
        return getSuitableProduct(
            baseUrl + "billing/v2/products/partner/" + mobyOpenLinksVendor + "/?ids=" + joinedIds
        )
    }

    suspend fun getAlreadyPurchasedProducts(): Result<PurchasedProducts> {
        val result = billingContext.dataSource.getAlreadyPurchasedProducts(
            billingContext.dep.deviceVendor
        )
        // On failure the value is PurchasedProducts.EMPTY and the exception is carried alongside
        // it.
        return result.toResult(PurchasedProducts.EMPTY, { it.toDomain() }, null)
    }

    suspend fun getHboActivation(): Result<HboActivation> {
        val result = billingContext.dataSource.getHboActivation()
        return result.toResult(HboActivation.empty(), { it.toDomain() }, null)
    }

    suspend fun getOptions(): Result<BillingOptions> {
        val result = billingContext.dataSource.getOptions()
        return result.toResult(BillingOptions.empty(), { it.toDomain() }, null)
    }

    suspend fun getProductByAccessId(accessId: Long): Result<BillingProduct> {
        val result = billingContext.dataSource.getProductByAccessId(
            accessId,
            billingContext.dep.deviceVendor
        )
        return result.toResult(BillingProduct.empty(), { it.toDomain() }, null)
    }

    suspend fun getProductByPurchaseId(purchaseId: Long): Result<BillingProduct> {
        val result = billingContext.dataSource.getProductByPurchaseId(
            purchaseId,
            billingContext.dep.deviceVendor
        )
        return result.toResult(BillingProduct.empty(), { it.toDomain() }, null)
    }

    suspend fun getProductWithTariff(tariffId: Long): Result<Product> {
        val repository = billingContext.dataSource
        val mobyOpenLinksVendor = lazyHolder.config.value.mobyOpenLinksVendor
        // The tariff stays empty unless the tariff lookup succeeds, and that empty tariff's
        // purchaseType is what filterBy then uses.
        var tariff = ProductTariff.empty()

        val tariffResult = repository.getTariffById(tariffId)
        // The error branches are rebuilt from their fields so that the result's type parameter
        // becomes ProductsResponse.
        val productsResult: ApiResult<ProductsResponse> = when (tariffResult) {
            is Success -> {
                val tariffResponse = tariffResult.value
                tariff = ProductTariff.from(tariffResponse)
                val productResult = repository.getProductById(mobyOpenLinksVendor, tariffResponse.productId)
                // A failed product lookup becomes an empty ProductsResponse wrapped in Success
                // with the tariff's code, so the returned exception reflects only the tariff call.
                val products = when (productResult) {
                    is Success -> productResult.value
                    is ApiError, is HttpError, is NetworkError -> ProductsResponse()
                }
                Success(tariffResult.code, products)
            }
            is ApiError -> ApiError(tariffResult.error)
            is HttpError -> HttpError(tariffResult.code, tariffResult.message)
            is NetworkError -> NetworkError(tariffResult.throwable)
        }

        val result = productsResult.toResult(ProductsPage(), { it.toDomain() }, null)
        // Takes the first product matching the tariff's purchase type, or Product.empty() when
        // filtering leaves nothing.
        val product = result.value.filterBy(tariff.purchaseType).items.firstOrNull()
            ?: Product.empty()
        return Result(product, result.exception)
    }

    suspend fun getProductsWithPaywall(
        purchaseType: PurchaseMethod,
    ): Result<ProductsPage> {
        val repository = billingContext.dataSource
        val mobyOpenLinksVendor = lazyHolder.config.value.mobyOpenLinksVendor

        val productsResult = repository.getProducts(mobyOpenLinksVendor, purchaseType.toPurchaseType())
        val result: ApiResult<ProductsResponse> = when (productsResult) {
            is Success -> {
                val response = productsResult.value
                // Hidden products are dropped before the total is counted
                val visible = response.copy(content = response.content.filterNot { it.isHidden })
                // The total is the count of visible products and replaces whatever total the
                // response carried.
                val total = visible.content.size.toLong()
                // Paywalls are fetched sequentially, one call per product with a non-empty
                // paywallId. For example, three visible products of which two have ids make two
                // extra calls. A failed fetch keeps the product unchanged.
                val content = visible.content.map { product ->
                    if (product.paywallId.isNotEmpty()) {
                        repository.getPaywall(product.paywallId, mobyOpenLinksVendor)
                            .fold({ paywall -> product.withPaywall(paywall) }, { product })
                    } else {
                        product
                    }
                }
                Success(productsResult.code, visible.copy(total = total, content = content))
            }
            is ApiError -> ApiError(productsResult.error)
            is HttpError -> HttpError(productsResult.code, productsResult.message)
            is NetworkError -> NetworkError(productsResult.throwable)
        }

        val pageResult = result.toResult(ProductsPage(), { it.toDomain() }, null)
        // Filtering by purchase type happens after the total was set, so the total counts all
        // visible products, not only those kept here.
        val page = pageResult.value.filterBy(purchaseType)
        return Result(page, pageResult.exception)
    }

    suspend fun getSuitableProduct(
        url: String,
    ): Result<SuitableProduct> {
        val repository = billingContext.dataSource
        // The vendor is used here only for the paywall fetches, not for the product request
        // itself.
        val mobyOpenLinksVendor = lazyHolder.config.value.mobyOpenLinksVendor

        val productResult = repository.getSuitableProduct(url)
        val result: ApiResult<SuitableProductResponse> = when (productResult) {
            is Success -> {
                val product = productResult.value
                val paywalls = product.paywalls.map {
                    if (it.paywallId.isNotEmpty()) {
                        repository.getPaywall(it.paywallId, mobyOpenLinksVendor)
                            .fold({ paywall -> it.withPaywall(paywall) }, { _ -> it })
                    } else {
                        it
                    }
                }
                Success(productResult.code, product.copy(paywalls = paywalls))
            }
            is ApiError -> ApiError(productResult.error)
            is HttpError -> HttpError(productResult.code, productResult.message)
            is NetworkError -> NetworkError(productResult.throwable)
        }

        val suitableResult = result.toResult(SuitableProduct(), { it.toDomain() }, null)
        // normalized() runs on the fallback SuitableProduct too, not only on a successful value.
        return Result(suitableResult.value.normalized(), suitableResult.exception)
    }

    suspend fun getProductTariff(
        productId: String,
    ): Result<ProductTariff> {
        val result = billingContext.dataSource.getProductTariff(productId)
        // The mapping goes through ProductTariff.from, the same factory getProductWithTariff uses.
        return result.toResult(ProductTariff.empty(), { ProductTariff.from(it) }, null)
    }

    suspend fun upgradeProduct(
        productId: Long,
        upgradeHash: Boolean,
    ): Result<UpgradeResult> {
        val result = billingContext.dataSource.upgradeProductToFullCost(
            productId,
            UpgradeHashHeader(upgradeHash),
        )
        return result.toResult(UpgradeResult.empty(), { it.toDomain() }, null)
    }
}
