/*
 * Implements the billing repository by calling the billing API and wrapping each outcome in the
 * project's Result through getOrFlatMap, which logs any thrown error and pairs it with a
 * type-specific empty default. Network work runs inside runCatching, so a failed call, a failed
 * body read or a failed nested paywall request yields the default plus the error instead of
 * throwing. Product lists are first enriched by the private fetchTariffs extensions, which make
 * one paywall request per product that has a slug. They are then handed to the billing manager's
 * strategy, whose output becomes the returned value. The payment provider is read from the billing
 * manager each time a method runs.
 */
package com.belroro.repositories.billing

import com.belroro.extensions.checkResponse
import com.belroro.extensions.getBodyOrThrow
import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.Result
import com.belroro.repositories.models.HboActivation
import com.belroro.repositories.models.Order
import com.belroro.repositories.models.PaytureOptions
import com.belroro.repositories.models.Paywall
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.ProductSpecialOffer
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.models.UpgradeTrialRequest
import com.belroro.repositories.models.Voucher
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.EndPointProvider

import javax.inject.Inject

import timber.log.Timber

class BillingRepositoryImpl @Inject constructor(
    private val billingApi: BillingApi,
    private val billingManager: BillingManager,
    private val endPointProvider: EndPointProvider
) : BillingRepository {
    override suspend fun getTariffPrice(coupon: String): Result<ProductTariff> {
        return kotlin.runCatching {
            billingApi.getProductTariff(coupon).getBodyOrThrow<ProductTariff>()
        }.getOrFlatMap(ProductTariff.EMPTY)
    }

    override suspend fun getProducts(type: LicenseType): Result<Slice<Product>> {
        // Empty slice used as the fallback value when any step below fails.
        val products: Slice<Product> = Slice()

        return kotlin.runCatching {
            val paymentProvider = billingManager.paymentProvider
            // Purchased products are dropped before tariffs are fetched, so no paywall request is
            // made for them.
            val productsWithTariffs = billingApi.getProducts(paymentProvider, type)
                .getBodyOrThrow<Slice<Product>>()
                .getNonPurchased()
                .fetchTariffs(paymentProvider, billingApi)

            // The strategy's requestLicense output for this license type, not the enriched slice
            // itself, is what the caller receives.
            billingManager.billingStrategy.requestLicense(type, productsWithTariffs)
        }.getOrFlatMap(products)
    }

    override suspend fun getSpecialOffer(slug: String, params: Map<String, String>): Result<ProductSpecialOffer> {
        return kotlin.runCatching {
            billingApi.getSpecialOffer(slug, params).getBodyOrThrow<ProductSpecialOffer>()
        }.getOrFlatMap(ProductSpecialOffer.EMPTY)
    }

    override suspend fun getHboActivation(): Result<HboActivation> {
        return kotlin.runCatching {
            billingApi.getHboActivation().getBodyOrThrow<HboActivation>()
        }.getOrFlatMap(HboActivation.EMPTY)
    }

    override suspend fun getSuitableProducts(code: String): Result<SuitableProductData> {
        return kotlin.runCatching {
            val paymentProvider = billingManager.paymentProvider
            val data = billingApi.getSuitableProduct(code)
                .getBodyOrThrow<SuitableProductData>()
                .fetchTariffs(paymentProvider, billingApi)

            // As in getProducts, the strategy's loadProducts output replaces the enriched data as
            // the returned value.
            billingManager.billingStrategy.loadProducts(data)
        }.getOrFlatMap(SuitableProductData())
    }

    /**
     * Returns the product purchase data by the passed purchase id
     */
    override suspend fun getProductByPurchaseId(purchaseId: Long): Result<ProductPurchaseData> {
        return kotlin.runCatching {
            billingApi.getProductByPurchaseId(purchaseId)
                .getBodyOrThrow<ProductPurchaseData>()
        }.getOrFlatMap(ProductPurchaseData.EMPTY)
    }

    /**
     * Returns the product purchase data by the passed access id
     */
    override suspend fun getProductByAccessId(accessId: Long): Result<ProductPurchaseData> {
        return kotlin.runCatching {
            billingApi.getProductByAccessId(accessId).getBodyOrThrow<ProductPurchaseData>()
        }.getOrFlatMap(ProductPurchaseData.EMPTY)
    }

    override suspend fun upgradeToFullCost(productId: Long, autoRenew: Boolean): Result<Order> {
        return kotlin.runCatching {
            // The auto-renew flag travels in an UpgradeTrialRequest body, and the response body is
            // read as the resulting order.
            billingApi.upgradeProductToFullCost(
                productId,
                UpgradeTrialRequest(autoRenew)
            ).getBodyOrThrow<Order>()
        }.getOrFlatMap(Order.EMPTY)
    }

    override suspend fun getAllProductsByIds(ids: List<String>): Result<SuitableProductData> {
        val paymentProvider = billingManager.paymentProvider
        // Builds a URL of the form endpoint + billing/v2/products/partner/<provider>/?ids=a,b and
        // passes it as the code to getSuitableProducts, so tariff fetching and the strategy step
        // are shared; for ids ["3", "7"] the tail is ids=3,7, and an empty list gives ids= with
        // nothing after it. These two lookups run outside runCatching.
        val endpoint = endPointProvider.getEndpoint() +
                "billing/v2/products/partner/$paymentProvider/?"
        return getSuitableProducts(endpoint + "ids=${ids.joinToString(",")}")
    }

    override suspend fun getOptions(): Result<PaytureOptions> {
        return kotlin.runCatching {
            billingApi.getOptions().getBodyOrThrow<PaytureOptions>()
        }.getOrFlatMap(PaytureOptions.EMPTY)
    }

    override suspend fun applyVoucher(voucher: Voucher): Result<Unit> {
        return kotlin.runCatching {
            // checkResponse only validates the response, so on success the value is Unit.
            billingApi.applyVoucher(voucher).checkResponse()
        }.getOrFlatMap(Unit)
    }

    override suspend fun getProductByTariff(tariffId: Long): Result<Product> {
        return kotlin.runCatching {
            // Two dependent requests: the tariff supplies both the product id to load and the
            // license type later passed to requestLicense.
            val tariff = billingApi.getTariffById(tariffId)
                .getBodyOrThrow<ProductTariff>()
            val paymentProvider = billingManager.paymentProvider
            val paywalls = billingApi.getProductById(
                paymentProvider,
                tariff.productId
            ).getBodyOrThrow<Slice<Product>>()

            val products = billingManager.billingStrategy.requestLicense(
                tariff.licenseType,
                paywalls
            )

            // An empty strategy result gives Product.EMPTY with a null error, which differs from a
            // failure only in the error field.
            products.results.firstOrNull() ?: Product.EMPTY
        }.getOrFlatMap(Product.EMPTY)
    }

    override suspend fun getAlreadyPurchasedProducts(): Result<List<ProductPurchaseData>> {
        return kotlin.runCatching {
            // On failure the caller gets an empty list together with the error.
            billingApi.getAlreadyPurchasedProducts().getBodyOrThrow<List<ProductPurchaseData>>()
        }.getOrFlatMap(kotlin.collections.emptyList())
    }

    /**
     * Keeps only the products that are not purchased yet
     */
    private fun Slice<Product>.getNonPurchased(): Slice<Product> {
        // copy keeps every other field of the slice, including the old count, which fetchTariffs
        // corrects afterwards.
        return copy(results = results.filterNot { it.isPurchased })
    }

    private suspend fun Slice<Product>.fetchTariffs(
        paymentProvider: String,
        billingApi: BillingApi
    ): Slice<Product> {
        // count is reset to the number of remaining results, e.g. 5 products with 2 purchased
        // gives 3. Paywall requests run one after another, and any failure throws out of the whole
        // enclosing call.
        return copy(
            count = results.size.toLong(),
            results = results.map { product ->
                if (product.paywallSlug.isNotEmpty()) {
                    product.copy(
                        tariffs = billingApi.getPaywall(product.paywallSlug, paymentProvider)
                            .getBodyOrThrow<Paywall>()
                            .tariffs
                    )
                } else {
                    product
                }
            }
        )
    }

    private suspend fun SuitableProductData.fetchTariffs(
        paymentProvider: String,
        billingApi: BillingApi
    ): SuitableProductData {
        // Same per-product paywall lookup as the Slice version, but the data's other fields,
        // including any count, are left as they were.
        return copy(
            results = results.map { product ->
                if (product.paywallSlug.isNotEmpty()) {
                    product.copy(
                        tariffs = billingApi.getPaywall(product.paywallSlug, paymentProvider)
                            .getBodyOrThrow<Paywall>()
                            .tariffs
                    )
                } else {
                    product
                }
            }
        )
    }
}

/**
 * Wraps the outcome into a [Result]; on failure logs the error and falls back to [default]
 */
private fun <T> kotlin.Result<T>.getOrFlatMap(default: T): Result<T> =
    fold(
        onSuccess = { Result(it, null) },
        onFailure = {
            Timber.e(it)
            Result(default, it)
        }
    )
