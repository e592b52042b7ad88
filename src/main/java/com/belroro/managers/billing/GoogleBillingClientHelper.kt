/*
 * Wraps the Google Play BillingClient to attach store SKU details to product tariffs, launch
 * purchases and report results to listeners keyed by SKU. The client is built lazily when the
 * activity flow first emits a live activity, and after a disconnect it reconnects with a delay
 * that grows by one second on each attempt. The catalogue methods check isTrialAvailable, wait for
 * the client to become ready, query SKU details (which also fills skuDetailsCache), and copy the
 * details onto tariffs by partnerSku. launchPurchase records pendingSku, and onPurchasesUpdated
 * later reads it to decide which listeners hear the outcome.
 */
package com.belroro.managers.billing

import androidx.annotation.StringRes
import com.belroro.R
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.utils.CurrentActivityHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.squareup.moshi.Moshi
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance serves as the purchase, setup and disconnect listener of the BillingClient, so all
 * store callbacks land in this class and share its mutable state.
 */
@Singleton
internal class GoogleBillingClientHelper @Inject constructor(
    // Context
    private val activityHelper: CurrentActivityHelper,
    internal val moshi: Moshi,
    // API
    internal val gmsBillingApi: GmsBillingApi,
    internal val billingApi: BillingApi,
    private val accountManager: AccountManager,
    private val unleashRepository: UnleashRepository,
    // Utils
    internal val billingUtils: BillingUtils
) : BillingWithPurchaseListener, PurchasesUpdatedListener, BillingClientStateListener {
    // Listeners
    internal var listeners: Map<String, List<PurchaseListener>>? = null

    // Inner
    internal var billingClient: BillingClient? = null
    /**
     * Cleared at the start of each launchPurchase and set only just before the billing flow opens;
     * onPurchasesUpdated turns null into an empty key.
     */
    internal var pendingSku: String? = null
    internal var timer: Timer? = null
    internal var lastSyncDate: Date? = null
    internal var innerSku: String? = null

    /**
     * Starts true so that isTrialAvailable can pass before the first setup callback arrives; a
     * failed setup or a timed-out waitFor sets it to false, and only a successful setup sets it
     * back to true.
     */
    private var billingReady = true

    /**
     * Keyed by SKU and filled by every getSkuDetails result, so a later query for the same SKU
     * overwrites the earlier entry.
     */
    internal val skuDetailsCache = mutableMapOf<String, SimpleSkuDetails>()

    /**
     * SupervisorJob keeps one failing child, such as a retry or a purchase notification, from
     * cancelling its siblings.
     */
    internal val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Grows linearly across disconnects (1 s, 2 s, 3 s, ...) and is reset to the base value by a
     * successful setup.
     */
    private var retryDelay = baseRetryDelay

    init {
        launchActivityObserver()
    }

    private fun launchActivityObserver() {
        // launchIn runs the collection in scope on the IO dispatcher, so this Main coroutine only
        // starts the collector and then finishes.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            activityHelper.activityFlow
                .onEach { activityRef ->
                    // Creates the billing client once an activity is available
                    val activity = activityRef?.get() ?: return@onEach
                    // Only the first live activity builds the client; later emissions, including
                    // new activities, reuse it.
                    if (billingClient == null) {
                        // setListener routes purchase results to onPurchasesUpdated, and
                        // startConnection routes setup and disconnect events to the two callbacks
                        // below.
                        billingClient = BillingClient.newBuilder(activity)
                            .setListener(this@GoogleBillingClientHelper)
                            .enablePendingPurchases()
                            .build()
                            .also { it.startConnection(this@GoogleBillingClientHelper) }
                    }
                }
                .launchIn(scope)
        }
    }

    @StringRes
    override fun getTitleRes(): Int = R.string.title_get_google_pro

    /**
     * Replaces the whole map; a null map means no listener is notified.
     */
    override fun setPurchaseListeners(listeners: Map<String, List<PurchaseListener>>?) {
        this.listeners = listeners
    }

    /**
     * On a cache miss the SKU type is unknown, so both SUBS and INAPP are queried; whichever query
     * returns the SKU fills the cache, and UNKNOWN is returned if neither does.
     */
    internal suspend fun getLicenseTypeBySku(sku: String): LicenseType {
        if (!skuDetailsCache.containsKey(sku)) {
            getSkuDetails(listOf(sku), BillingClient.SkuType.SUBS)
            getSkuDetails(listOf(sku), BillingClient.SkuType.INAPP)
        }
        return skuDetailsCache[sku]?.license ?: LicenseType.UNKNOWN
    }

    /**
     * Each listener is called on the Main dispatcher, one after another, and always with both the
     * cancelled and the third flag false.
     */
    internal suspend fun notifyListeners(sku: String, hasPurchase: Boolean, lastSyncDate: Date?) {
        listeners
            ?.get(sku)
            ?.forEach { listener ->
                withContext(Dispatchers.Main) {
                    listener.onPurchaseResult(sku, hasPurchase, false, false, lastSyncDate)
                }
            }
    }

    override suspend fun loadProducts(results: SuitableProductData): SuitableProductData {
        // When the store path is off, BillingUtils builds the result without querying the client.
        if (!isTrialAvailable()) {
            return BillingUtils.applyTariffSkuDetails(results)
        }

        // Grouping by license type lets each group be queried once: SUBSCRIPTION maps to SUBS and
        // every other type to INAPP, so RENT and FOREVER groups each make their own INAPP query.
        val tariffs = results.results
            .flatMap { it.tariffs }
            .groupBy { it.licenseType }

        val timeout = waitTimeout
        // Throws IllegalStateException if the client is still not ready, and the exception reaches
        // the caller.
        waitFor(timeout)

        val responses = mutableListOf<SkuDetailsResult>()
        tariffs.forEach { (licenseType, tariffs) ->
            val type = when (licenseType) {
                LicenseType.SUBSCRIPTION -> BillingClient.SkuType.SUBS
                else -> BillingClient.SkuType.INAPP
            }
            responses.add(getSkuDetails(tariffs.map { it.partnerSku }, type))
        }
        val skuDetailsList = responses.flatMap { response ->
            response.skuDetailsList.orEmpty()
        }
        // distinctBy keeps the first details for each SKU; a tariff whose partnerSku was not
        // returned gets an empty SimpleSkuDetails.
        val skuDetails = skuDetailsList
            .distinctBy { it.sku }
            .associateBy { it.sku }
            .mapValues { (_, details) -> SimpleSkuDetails.fromDetails(details, moshi) }
        return results.copy(
            results = results.results.map { product ->
                product.copy(
                    tariffs = product.tariffs.map { tariff ->
                        tariff.copy(
                            skuDetails = skuDetails[tariff.partnerSku] ?: SimpleSkuDetails()
                        )
                    }
                )
            }
        )
    }

    /**
     * True only when the last setup did not fail and the UnleashRepository check returns false.
     */
    override fun isTrialAvailable() = billingReady && !unleashRepository.isInpayOnGmsEnabled()

    override suspend fun requestLicense(licenseType: LicenseType, slice: Slice<Product>): Slice<Product> {
        if (!isTrialAvailable()) {
            // count is replaced by the size of the filtered list, not kept from the incoming
            // slice.
            val products = BillingUtils.filterProductsByLicenseType(slice.results, licenseType)
            return slice.copy(
                count = products.size.toLong(),
                results = products
            )
        }

        val skus = slice.results
            .flatMap { it.tariffs.map { tariff -> tariff.partnerSku } }

        val timeout = waitTimeout
        waitFor(timeout)

        // RENT and FOREVER are in-app products and SUBSCRIPTION is SUBS; any other type returns
        // the slice unchanged, after the wait has already happened.
        val skuType = when (licenseType) {
            LicenseType.RENT,
            LicenseType.FOREVER -> BillingClient.SkuType.INAPP

            LicenseType.SUBSCRIPTION -> BillingClient.SkuType.SUBS

            else -> return slice
        }

        val result = getSkuDetails(skus, skuType)
        // With duplicate SKUs, associate keeps the last details.
        val skuDetailsMap = result.skuDetailsList
            ?.associate { details -> details.sku to SimpleSkuDetails.fromDetails(details, moshi) }
            .orEmpty()

        // The filter checks only the first tariff: a product with tariffs [RENT, SUBSCRIPTION] is
        // kept for RENT but dropped for SUBSCRIPTION.
        val products = slice.results.map { product ->
            product.copy(
                tariffs = product.tariffs.map { tariff ->
                    tariff.copy(
                        skuDetails = skuDetailsMap[tariff.partnerSku] ?: SimpleSkuDetails()
                    )
                }
            )
        }.filter { it.tariffs.firstOrNull()?.licenseType == licenseType }
        return slice.copy(
            count = products.size.toLong(),
            results = products
        )
    }

    override suspend fun launchPurchase(sku: SkuDetails, params: PurchaseParams): Boolean {
        pendingSku = null
        innerSku = params.innerSku
        // With no current activity or no client, the code falls through to DEVELOPER_ERROR and the
        // method returns false.
        val responseCode = activityHelper.getCurrentActivity()?.let { activity ->
            val accountId = accountManager.accountFlow.value.tokenInfo.billingId
            // An empty billing id throws IllegalStateException before any store call is made.
            check(accountId.isNotEmpty()) { "undefined billing id" }
            val billingParams = BillingFlowParams
                .newBuilder()
                .setObfuscatedAccountId(accountId)
                .setSkuDetails(sku)
                .build()

            // Existing purchases of the same SKU type are checked so that an owned product does
            // not open a second billing flow.
            val currentPurchases = billingClient?.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(sku.type)
                    .build()
            )?.purchasesList
            val purchase = currentPurchases?.find { purchase -> purchase.products.contains(sku.sku) }
            // An already purchased SKU is reported to its listeners as success = false and
            // cancelled = false, and no flow is launched.
            if (purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
                listeners?.getOrElse(sku.sku) { emptyList<PurchaseListener>() }?.forEach { listener ->
                    listener.onPurchaseResult(
                        sku.sku,
                        success = false,
                        cancelled = false
                    )
                }
                return false
            }
            // Set just before launch so that onPurchasesUpdated can attribute the result to this
            // SKU.
            pendingSku = sku.sku
            billingClient?.launchBillingFlow(activity, billingParams)?.responseCode
                ?: BillingClient.BillingResponseCode.DEVELOPER_ERROR
        } ?: BillingClient.BillingResponseCode.DEVELOPER_ERROR
        // True only means the flow opened; the purchase outcome arrives later through
        // onPurchasesUpdated.
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    @StringRes
    override fun getDescriptionRes(): Int = R.string.permanent_for_all_video_file_formats_description_share

    @StringRes
    override fun getButtonTextRes(): Int = R.string.get_google_pro

    /**
     * Runs on IO; checkNotNull throws IllegalStateException if no activity has yet allowed the
     * client to be built.
     */
    private suspend fun getSkuDetails(skuList: List<String>, @SkuType skuType: String): SkuDetailsResult =
        withContext(Dispatchers.IO) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()
            val result = checkNotNull(billingClient).querySkuDetails(params)
            result.skuDetailsList?.forEach { details ->
                skuDetailsCache[details.sku] = SimpleSkuDetails.fromDetails(details, moshi)
            }
            result
        }

    override fun onBillingServiceDisconnected() {

        // The delay is read before it is increased: the first disconnect waits 1 s and leaves 2 s
        // for the next one.
        scope.launch {
            delay(retryDelay)
            retryDelay += baseRetryDelay
            billingClient?.startConnection(this@GoogleBillingClientHelper)
        }
    }

    /**
     * A failed setup turns isTrialAvailable false, so the catalogue methods take the BillingUtils
     * fallback; a disconnect alone does not change billingReady.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            billingReady = true
            retryDelay = baseRetryDelay
        } else {
            billingReady = false
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // notifyListeners suspends, so the store callback hands the work to scope.
        scope.launch {
            val sku = pendingSku.orEmpty()
            // Requires an OK response and a PURCHASED purchase that contains pendingSku; a cancel
            // or a pending purchase gives false.
            val hasPurchase = result.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.orEmpty().any { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        purchase.products.contains(sku)
                }
            notifyListeners(sku, hasPurchase = hasPurchase, lastSyncDate)
        }
    }

    /**
     * Readiness is checked once after the full timeout instead of by polling, so a client that
     * becomes ready after 1 s still costs the whole 10 s.
     */
    private suspend fun waitFor(timeout: Long) {
        if (billingClient?.isReady == true) {
            return
        }
        delay(timeout)
        if (billingClient?.isReady != true) {
            // Marking billing unready sends later catalogue calls down the fallback path until a
            // setup succeeds.
            billingReady = false
            throw IllegalStateException("Billing client not ready")
        }
    }

    /**
     * Both values are in milliseconds: a 1 s retry step and a 10 s readiness wait.
     */
    companion object {
        private val baseRetryDelay: Long = TimeUnit.SECONDS.toMillis(1)
        private val waitTimeout: Long = TimeUnit.SECONDS.toMillis(10)
    }
}
