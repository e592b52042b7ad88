/*
 * Connects the app to Google Play Billing and reports purchase results to listeners registered per
 * SKU. A BillingClient is built once, when the first AppCompatActivity appears on the activity
 * flow. launchBillingFlow starts a purchase and records pendingSku. onPurchasesUpdated sends each
 * bought token to the backend, acknowledges subscriptions or consumes rentals, then polls the
 * backend until it grants the product. skuDetailsCache decides the license type and feeds
 * analytics, and the shared timer links the PENDING and PURCHASED branches. After a disconnect the
 * client reconnects with a delay that grows by one second each time and resets on a successful
 * setup.
 */
package com.belroro.utils

import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingUtils
import com.belroro.repositories.models.PurchaseData
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.extensions.checkCode
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.runBlocking
import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.squareup.moshi.Moshi
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Registers itself as both the purchase-update listener and the connection-state listener of the
 * client it builds, so every billing callback below lands in this class.
 */
class BillingClientHelper(
    private val activityHelper: CurrentActivityHelper,
    private val billingUtils: BillingUtils,
    private val moshi: Moshi,
    private val billingApi: BillingApi,
    private val gmsBillingApi: GmsBillingApi,
    private val accountManager: AccountManager,
) : PurchasesUpdatedListener, BillingClientStateListener {
    companion object {
        /**
         * Serves as both the first reconnect delay and the amount added to it after each
         * disconnect.
         */
        private val ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1)
    }

    /**
     * Keyed by SKU and filled only by fetchSkuDetails, then read for license type and purchase
     * tracking; entries are never removed.
     */
    private val skuDetailsCache = mutableMapOf<String, SimpleSkuDetails>()
    /**
     * Stays null until an activity arrives, so every use goes through a safe call and falls back
     * to a default or does nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * SupervisorJob keeps one failed purchase-handling or reconnect coroutine from cancelling the
     * others in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * SKU of the flow started by launchBillingFlow, used to tell its listeners about a flow that
     * ended with no purchases.
     */
    private var pendingSku: String? = null

    /**
     * The lists are never mutated in place; add and remove store new lists, so a list being
     * iterated is not changed under it.
     */
    private var purchaseListeners = mutableMapOf<String, List<PurchaseListener>>()

    /**
     * Grows 1 s, 2 s, 3 s… across successive disconnects until onBillingSetupFinished reports OK.
     */
    private var reconnectDelayMs = ONE_SECOND_MS

    /**
     * Holds the timeout for the most recent PENDING purchase so a later PURCHASED update can
     * cancel it.
     */
    private var timer: Timer? = null

    /**
     * Set only when a backend poll finds the product, then passed to listeners as the payment
     * period.
     */
    private var grantedTill: Date? = null

    init {
        // The collection runs for the life of the process; elements that are not a WeakReference
        // to an AppCompatActivity are treated as no activity.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            activityHelper.activityFlow.collect {
                val activity = (it as? WeakReference<*>)?.get() as? AppCompatActivity
                // Only the first usable activity builds the client; later activities are ignored
                // even if that one is gone.
                if (billingClient == null && activity != null) {
                    billingClient = BillingClient
                        .newBuilder(activity)
                        .setListener(this@BillingClientHelper)
                        .enablePendingPurchases()
                        .build()
                        .also { client ->
                            client.startConnection(this@BillingClientHelper)
                        }
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Moves the work off the billing callback so the network calls and polling below can
        // suspend.
        scope.launch {
            // A null purchase list while a flow is pending means the flow ended without a
            // purchase; the third listener flag is true only for USER_CANCELED.
            if (purchases == null && pendingSku != null) {
                withContext(Dispatchers.Main) {
                    pendingSku?.let { sku ->
                        purchaseListeners[sku]?.forEach {
                            it.onPurchaseResult(sku, false, result.responseCode == BillingResponseCode.USER_CANCELED, false, null)
                        }
                    }
                }
            }
            // Cleared after the check so a later update for the same flow does not report it
            // again.
            pendingSku = null
            purchases?.forEach { purchase ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        // Stops the pending-purchase timeout so it does not report failure after
                        // success; purge drops the cancelled task.
                        timer?.apply {
                            cancel()
                            purge()
                        }
                        // Any failure in reporting, acknowledging or consuming is only logged, and
                        // the backend poll below still runs.
                        runCatching {
                            // Only the first product of a purchase is used here and in every step
                            // below.
                            val response = gmsBillingApi.setPurchaseData(
                                PurchaseData(
                                    token = purchase.purchaseToken,
                                    productId = purchase.products.first(),
                                    type = getLicenseTypeBySku(purchase.products.first())
                                )
                            )
                            response.checkCode(204)
                            val licenseType = getLicenseTypeBySku(purchase.products.first())
                            // Subscriptions are acknowledged only once; rentals are consumed so
                            // the same SKU can be bought again.
                            if (licenseType == LicenseType.SUBSCRIPTION) {
                                val acknowledged = purchase.isAcknowledged
                                if (!acknowledged) {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                        .newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build())
                                }
                            } else if (licenseType == LicenseType.RENT) {
                                val consumeParams =
                                    ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                billingClient?.consumePurchase(consumeParams.build())
                            }
                            // getLicenseTypeBySku has already tried to fill the cache, so tracking
                            // is skipped only when both detail queries returned nothing.
                            skuDetailsCache[purchase.products.first()]?.also { details ->
                                billingUtils.trackPurchaseEvent(details, purchase.orderId.orEmpty(), "googleplay")
                            }
                        }.onFailure {
                            Timber.e(it)
                        }
                        // Poll the backend for up to a minute until it grants access to the purchased product
                        val granted = scope.async {
                            // iteration counts milliseconds waited; with 5 000 ms steps and the <=
                            // 60 000 bound, a product never granted is checked 13 times (at 0, 5
                            // 000 … 60 000) over about 65 s.
                            var iteration = 0L
                            var grant = false
                            while (iteration <= 60_000) {
                                // A failed request counts as an empty balance, so an error costs
                                // one more 5 s wait rather than ending the loop.
                                val balance = runCatching {
                                    val productsResponse =
                                        billingApi.getAlreadyPurchasedProducts()
                                    productsResponse.body().orEmpty()
                                }.onFailure {
                                    Timber.e(it)
                                }.getOrElse {
                                    emptyList()
                                }
                                grant = balance
                                    .any {
                                        it.tariff.partnerSku == purchase.products.first()
                                    }
                                if (grant) {
                                    grantedTill = balance.find { it.tariff.partnerSku == purchase.products.first() }?.grantedTill
                                    break
                                } else {
                                    delay(5_000)
                                    iteration += 5_000
                                }
                            }
                            grant
                        }
                        // Awaiting here suspends the whole update coroutine, so later purchases in
                        // the same list wait for this poll.
                        val isGranted = granted.await()
                        notifyListeners(purchase.products.first(), isGranted, grantedTill)
                    }
                    Purchase.PurchaseState.PENDING -> {
                        // A purchase still pending after two minutes is reported as failed
                        timer = Timer()
                        timer?.schedule(
                            object : TimerTask() {
                                override fun run() {
                                    scope.launch {
                                        notifyListeners(purchase.products.first(), false, null)
                                    }
                                }
                            },
                            2 * 60_000L
                        )
                    }
                    else -> {
                        // Any other purchase state is reported as a failure.
                        notifyListeners(purchase.products.first(), false, null)
                    }
                }
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // A failed setup keeps the grown delay for the next retry.
        if (result.responseCode == BillingResponseCode.OK) reconnectDelayMs = ONE_SECOND_MS
    }

    override fun onBillingServiceDisconnected() {
        scope.launch {
            // The delay is read before it is increased, so the first retry waits 1 s and the
            // second 2 s.
            delay(reconnectDelayMs)
            reconnectDelayMs += ONE_SECOND_MS
            billingClient?.startConnection(this@BillingClientHelper)
        }
    }

    /**
     * On a cache miss, it queries the SKU as both a subscription and an in-app product; UNKNOWN
     * means neither query returned details for it.
     */
    private suspend fun getLicenseTypeBySku(sku: String): LicenseType {
        if (!skuDetailsCache.containsKey(sku)) {
            fetchSkuDetails(listOf(sku), SkuType.SUBS)
            fetchSkuDetails(listOf(sku), SkuType.INAPP)
        }
        return skuDetailsCache[sku]?.license ?: LicenseType.UNKNOWN
    }

    /**
     * The parameter named sku carries the product type given to setType, not a SKU.
     */
    private suspend fun fetchSkuDetails(skus: List<String>, sku: String): SkuDetailsResult =
        withContext(Dispatchers.Default) {
            val skuDetails = billingClient?.run {

                val params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(ArrayList(skus))
                    .setType(sku)
                    .build()
                querySkuDetails(params)
            }
            // With no client, an empty result with a default BillingResult is returned and nothing
            // is cached.
            val result = skuDetails ?: SkuDetailsResult(BillingResult(), listOf())
            result.skuDetailsList?.forEach { details ->
                skuDetailsCache[details.sku] = SimpleSkuDetails.fromDetails(details, moshi)
            }
            result
        }

    /**
     * Checks once, then once more after the full wait without polling in between; it throws if the
     * client is still not ready.
     */
    suspend fun waitForBillingReady(waitForBillingMs: Long) {
        if (billingClient?.isReady == true) {
            return
        }
        delay(waitForBillingMs)
        if (billingClient?.isReady != true) {
            throw IllegalStateException("Billing client not ready")
        }
    }

    private suspend fun notifyListeners(sku: String, isSuccess: Boolean, paymentPeriod: Date?) {
        purchaseListeners[sku]?.forEach {
            // Each listener is called on the main thread, switching context once per listener.
            withContext(Dispatchers.Main) {
                it.onPurchaseResult(
                    sku,
                    isSuccess,
                    false,
                    false,
                    paymentPeriod
                )
            }
        }
    }

    @UiThread
    fun launchBillingFlow(skuDetails: SkuDetails): Boolean {
        // Clears any SKU left by an earlier flow before deciding whether to start a new one.
        pendingSku = null
        // Stays DEVELOPER_ERROR when there is no current activity or client, so the method returns
        // false.
        var responseCode = BillingResponseCode.DEVELOPER_ERROR
        activityHelper.getCurrentActivity()?.also { activity ->
            val userId = accountManager
                .accountFlow
                .value
                .tokenInfo
                .billingId
            // An empty billing id aborts before any query or flow starts.
            if (userId.isEmpty()) throw IllegalStateException("undefined billing id")
            val params = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(userId)
                .setSkuDetails(skuDetails)
                .build()
            // runBlocking stalls the UI thread until the query returns; the flow launches unless a
            // purchase for this SKU is already PURCHASED, which includes when the client is null.
            val needToLaunch = runBlocking {
                billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuDetails.type).build())
            }?.purchasesList
                ?.firstOrNull { it.products.contains(skuDetails.sku) }
                ?.purchaseState != Purchase.PurchaseState.PURCHASED
            if (needToLaunch) {
                pendingSku = skuDetails.sku
                responseCode = billingClient?.launchBillingFlow(activity, params)?.responseCode
                    ?: BillingResponseCode.DEVELOPER_ERROR
            } else {
                // If the SKU is already owned, listeners are told synchronously that it failed and
                // the method returns false.
                purchaseListeners[skuDetails.sku]?.forEach {
                    it.onPurchaseResult(
                        skuDetails.sku,
                        false,
                        false,
                        false,
                        null
                    )
                }
            }
        }
        // Only OK counts as a successful launch; the purchase result itself arrives later through
        // onPurchasesUpdated.
        return when (responseCode) {
            BillingResponseCode.OK,
            -> true
            else -> false
        }
    }

    fun addPurchaseListener(sku: String, purchaseListener: PurchaseListener) {
        // Works on a copy so existing listener lists are never changed; adding the same listener
        // twice has no effect.
        val purchaseListeners = purchaseListeners[sku].orEmpty().toMutableList()
        if (!purchaseListeners.contains(purchaseListener)) {
            purchaseListeners.add(purchaseListener)
        }
        this.purchaseListeners[sku] = purchaseListeners
    }

    fun removePurchaseListener(purchaseListener: PurchaseListener) {
        // Removes the listener from every SKU's list; keys remain even when their list becomes
        // empty.
        this.purchaseListeners = purchaseListeners.entries.associate { entry ->
            val listeners = if (entry.value.contains(purchaseListener)) {
                entry.value.toMutableList().apply {
                    remove(purchaseListener)
                }
            } else {
                entry.value
            }
            entry.key to listeners
        }.toMutableMap()
    }
}
