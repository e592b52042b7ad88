package com.belroro.compose.purchase

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.purchase.states.ProductAdvantage
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.PurchaseListener
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.github.terrakok.modo.ScreenKey
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Purchase screen: shows the products and tariffs it is started with and buys the chosen tariff
 * through the app's billing. A purchase is shown as done only when the billing reports it paid.
 */
@HiltViewModel
class PurchaseProductViewModel @Inject constructor(
    val mainRouter: MainRouter,
    private val billingManager: BillingManager,
    val resourceReader: ResourceReader,
    private val moshi: Moshi,
    val dialogResolver: DialogResolver,
    val appLauncher: AppLauncher,
    private val billingRepository: BillingRepository,
    private val accountManager: AccountManager,
    val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(), PurchaseListener {

    val mutableUiState = MutableStateFlow(PurchaseScreenState())
    val uiState: StateFlow<PurchaseScreenState> = mutableUiState.asStateFlow()

    /** The init state last applied by the screen; each one is applied only once. */
    var currentInitState: PurchaseProductInitState? = null

    /** Set only when the screen was started with two or more products. */
    var products: List<Product> = emptyList()

    var selectedProduct: Product = Product.EMPTY

    /** Null while the selected tariff offers no flexible trial. */
    var flexibleTrialEnabled: Boolean? = null

    /** The selected product's first tariff, as the tariff cards show it. */
    val premiumCardViewData: SubsMultiTariffEntity
        get() = selectedProduct.tariffs.firstOrNull()
            ?.let { SubsMultiTariffEntity.fromTariff(it, resourceReader) }
            ?: SubsMultiTariffEntity()

    val analyticsScreen: AnalyticsScreenContext
        get() = screenContext

    private var purchasingTariff: ProductTariff = ProductTariff.EMPTY

    fun setScreenContext(context: AnalyticsScreenContext) = updateScreenContext(context)

    fun setScreenKey(key: ScreenKey) = activateScreen(key.value)

    fun showErrorMessage() {
        mutableUiState.update {
            it.copy(data = PurchaseProductScreenData.Failed(showDefaultErrorImage = true, isRestorePurchaseAvailable = false, isPaywall = false))
        }
    }

    /** Header, background and first sub-screen for [initState]. */
    fun setScreenStyle(initState: PurchaseProductInitState) {
        val data = if (products.isNotEmpty()) {
            PurchaseProductScreenData.MultiProduct(buildProductList(products))
        } else {
            productData(selectedProduct, initState.selectedTariffId)
        }
        mutableUiState.update {
            it.copy(
                header = it.header.copy(showCloseButton = true, showBackButton = false),
                background = initState.getBackgroundOrNull(),
                data = data
            )
        }
    }

    /** One card per product, for the multi-product list. */
    fun buildProductList(products: List<Product>): ArrayList<Any> = ArrayList(products.map { product ->
        HboProductItem(
            title = product.title,
            description = product.description,
            licenseType = product.getTariff().licenseType,
            isPurchased = product.isPurchased,
            product = product,
        )
    })

    /** A single-tariff product gets the single-tariff card, others the tariff list. */
    private fun productData(product: Product, selectedTariffId: Long): PurchaseProductScreenData {
        val items = product.tariffs.map { SubsMultiTariffEntity.fromTariff(it, resourceReader) }
        val buttonText = resourceReader.getString(R.string.purchase_button)
        if (items.size == 1) {
            val tariff = items.first()
            flexibleTrialEnabled = if (tariff.isFlexibleTrialAvailable) true else null
            return PurchaseProductScreenData.SingleTariff(
                isUserRegistered = tariff.isFlexibleTrialAvailable,
                title = product.title,
                advantages = listOf(product.advantage1, product.advantage2, product.advantage3, product.advantage4)
                    .map { ProductAdvantage(text = it) },
                buttonText = buttonText,
                tariff = tariff,
                flexibleTrialSwitchState = flexibleTrialEnabled,
            )
        }
        val selected = items.indexOfFirst { it.id == selectedTariffId }.coerceAtLeast(0)
        val tariff = items.getOrNull(selected)
        flexibleTrialEnabled = if (tariff?.isFlexibleTrialAvailable == true) true else null
        return PurchaseProductScreenData.MultiTariff(
            isUserRegistered = tariff?.isFlexibleTrialAvailable ?: false,
            title = product.title,
            items = ArrayList(items),
            selectedItem = selected,
            buttonText = buttonText,
            flexibleTrialSwitchEnabled = tariff?.isFlexibleTrialAvailable ?: false,
            flexibleTrialSwitchState = flexibleTrialEnabled,
            trialDays = tariff?.trialDays ?: 0,
        )
    }

    fun handleBackClick() = closeScreen()

    fun closeScreen() {
        billingManager.removePurchaseListener(this)
        mainRouter.close()
    }

    suspend fun dismissPurchaseScreen() = withContext(Dispatchers.Main) { closeScreen() }

    /**
     * Starts the billing purchase of [tariff]; the screen shows the payment loader until the
     * billing answers through [onPurchaseResult].
     */
    fun selectTariff(tariff: ProductTariff) {
        purchasingTariff = tariff
        val skuDetails = tariff.skuDetails
        mutableUiState.update {
            it.copy(data = if (it.data is PurchaseProductScreenData.Payment) it.data else PurchaseProductScreenData.Payment(it.data))
        }
        billingManager.addPurchaseListener(skuDetails.productId, this)
        viewModelScope.launch(Dispatchers.Main) {
            val started = billingManager.billingStrategy.launchPurchase(
                skuDetails.toSkuDetails(moshi),
                PurchaseParams(tariff.innerSku, tariff.productId, flexibleTrialState = flexibleTrialEnabled)
            )
            if (started != true) {
                showPurchaseFailed()
            }
        }
    }

    override fun onPurchaseResult(sku: String, success: Boolean, cancelled: Boolean, fullPriceSuccess: Boolean, grantedTill: Date?) {
        billingManager.removePurchaseListener(this)
        when {
            // The congratulations offer the partner's (HBO) link when the partner asks this user to activate.
            success -> viewModelScope.launch(Dispatchers.IO) {
                val hbo = billingRepository.getHboActivation().data
                mutableUiState.update {
                    it.copy(
                        header = it.header.copy(showBackButton = false),
                        data = PurchaseProductScreenData.Congrats(
                            lineFirstDescription = resourceReader.getString(R.string.suitable_product_congrats_title),
                            lineSecondDescription = selectedProduct.title,
                            lineThirdDescription = purchasingTariff.title,
                            showDefaultCongratsImage = true,
                            buttonText = resourceReader.getString(R.string.purchase_congrats_open_ftu),
                            purchaseLicenseType = purchasingTariff.licenseType,
                            watchHboLink = if (hbo.needActivation) hbo.link else "",
                        )
                    )
                }
            }

            // A cancelled purchase returns to the data shown before the payment.
            cancelled -> mutableUiState.update {
                val data = it.data
                it.copy(data = if (data is PurchaseProductScreenData.Payment) data.prevState else data)
            }

            else -> showPurchaseFailed()
        }
    }

    private fun showPurchaseFailed() {
        mutableUiState.update {
            it.copy(data = PurchaseProductScreenData.Failed(showDefaultErrorImage = true, isRestorePurchaseAvailable = true, isPaywall = false))
        }
    }

    /** Asks for the HBO activation of the paid access; [onSuccess] runs once it is granted. */
    fun openWatchHbo(onSuccess: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!billingRepository.getHboActivation().hasError()) {
                onSuccess()
            }
        }
    }

    /** Reloads the accounts, so the main profile gets the purchased access, then closes. */
    suspend fun pollMainProfile() {
        withContext(Dispatchers.IO) { accountManager.syncAccounts() }
        closeScreen()
    }

    /** Buys the forever licence of the product titled as [item]. */
    suspend fun purchaseForever(item: HboProductItem) {
        val result = billingRepository.getProducts(LicenseType.FOREVER)
        val product = result.data.results.firstOrNull { it.title == item.title }
        val tariff = product?.tariffs?.firstOrNull { it.licenseType == LicenseType.FOREVER }
        withContext(Dispatchers.Main) {
            if (result.hasError() || product == null || tariff == null) {
                showPurchaseFailed()
            } else {
                selectedProduct = product
                selectTariff(tariff)
            }
        }
    }

    /**
     * Tells the user the trial of the selected product is over; going on shows its paid tariffs.
     */
    suspend fun showTrialEndedDialog() {
        val result = withContext(Dispatchers.Main) {
            dialogResolver.showDialog(
                title = selectedProduct.title,
                message = selectedProduct.description,
                positive = resourceReader.getString(R.string.purchase_button),
                isCancelable = true,
            ).first()
        }
        if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
            flexibleTrialEnabled = null
            mutableUiState.update { it.copy(data = productData(selectedProduct, 0L)) }
        }
    }

    /** Takes the trial of the selected product's first tariff through the billing. */
    suspend fun getTrial() {
        val tariff = selectedProduct.tariffs.firstOrNull() ?: return
        withContext(Dispatchers.Main) { selectTariff(tariff) }
    }

    override fun onCleared() {
        billingManager.removePurchaseListener(this)
        super.onCleared()
    }
}
