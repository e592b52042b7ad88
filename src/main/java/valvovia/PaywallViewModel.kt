/*
 * Drives a paywall screen by turning a screen description into a display state, publishing header
 * and payment state through stateFlow, and reacting to tariff selection and dismissal. createState
 * picks a multi-tariff layout, a single-product layout or a grouped product list from the item and
 * tariff counts. The builders write productList and trialEligible, which showContent and the
 * returned states then read. screenType should be assigned before the builders, checkTrial,
 * getSubtitle or dismiss run, since each branches on it. launchAction starts the analytics
 * session, and dismiss and onCleared end it.
 */
package valvovia

import kotlinx.coroutines.isActive
import androidx.lifecycle.viewModelScope
import com.belroro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.belroro.base.BaseViewModel

class PaywallViewModel(
    val navigator: TabNavigator,
    val config: PaymentRequestStore,
    val resourceProvider: BillingRepository2,
    val analytics: DialogResolver,
    val purchaseHelper: StringMessenger,
    val subscriptionRepository: ContentRepository3,
    val contentRepository: BillingRepository,
    val mapper: ProductMapper,
    val settingsStore: PlaybackController,
    val eventLogger: EventLogger,
    val featureFlags: EventRepository,
    val stateController: AnalyticsTracker,
    val scopeProvider: AnalyticsSender,
) : BaseViewModel() {
    override val isEnabled: Boolean = true

    var currentGroup = ContentItem2.EMPTY
    var previousItems: List<ProductItem> = emptyList()
    /**
     * Written only by the single-license-type branch of groupByType.
     */
    var items: List<ProductItem> = emptyList()
    /**
     * Holds the latest price-loading job so that the next selection can cancel it.
     */
    var loadJob: Job? = null
    /**
     * Null when the shown tariffs have no active trial, because checkTrial is then skipped.
     * Otherwise it holds checkTrial's answer, and each builder overwrites it.
     */
    var trialEligible: Boolean? = null

    /**
     * Starts with the close-and-back logo header and PaywallInitialState as the payment state.
     * onItemSelected later replaces these fields through copy.
     */
    val stateFlow = MutableStateFlow(
        ClickEvent(
            HeaderWithLogoState.PRESET_LOGO_CLOSE_BACK,
            null,
            PaywallInitialState,
        )
    )
    val state = stateFlow.asStateFlow()
    /**
     * Branched on by dismiss, onItemSelected, checkTrial and getSubtitle. It defaults to
     * UnknownItem until assigned.
     */
    var screenType: ContentItem = UnknownItem
    /**
     * Filled by buildMultipleProducts. showContent reports SKELETON while it is empty and VIEW
     * once it holds tariffs.
     */
    var productList = emptyList<ProductTariff>()

    override fun onCleared() {
        analytics.endSession()
        super.onCleared()
    }

    /**
     * Attaches the current productList to the event, so a VIEW event carries the sorted tariffs
     * from buildMultipleProducts.
     */
    override fun showContent() {
        val eventType = when (productList.isNotEmpty()) {
            true -> EventType4.VIEW
            false -> EventType4.SKELETON
        }

        stateController.trackEvent(eventType, AnalyticsScreen.current()) {
            it.products = AnalyticsUtils.getQubService(productList)
        }
    }

    /**
     * The session is ended before navigating. A registered screen clears the selected tab and
     * opens the general tab, and every other screen type hands the navigator to cancel.
     */
    fun dismiss() {
        analytics.endSession()

        val isRegistered = (screenType is RegisteredItem)

        if (isRegistered) {
            navigator.onTabChanged(null)
            navigator.showGeneralTab()
        } else {
            cancel(navigator)
        }
    }

    /**
     * A tariff outside currentGroup only resets the payment state to a selection without error,
     * flagged with whether the screen is registered. A tariff inside the group drops the back
     * button from the header, wraps the current payment state, restarts the price load and
     * launches DownloadPlanBlock on Main.
     */
    fun onItemSelected(tariff: ProductTariff) {
        val isSubscribed = currentGroup.tariffs.contains(tariff)
        if (isSubscribed.not()) {
            stateFlow.update { itOld ->
                itOld.copy(paymentState = SelectionState(screenType is RegisteredItem, showError = false))
            }

            return
        } else {
            stateFlow.update {
                it.copy(headerEvent = HeaderWithLogoState.PRESET_LOGO_CLOSE, paymentState = PaymentState(it.paymentState))
            }

            val sku = tariff.partnerSku

            // Cancelling before reassigning keeps at most one price load running. Without it, a
            // load started for an earlier tariff would keep running and could still reach
            // PurchaseFlow.
            loadJob?.cancel(null)

            val scope = config.requestScope

            loadJob = PriceLoader(requestScope = scope, sku = sku)
                .launchIn(viewModelScope, PurchaseFlow(this, null))

            viewModelScope.launch(Dispatchers.Main, block = DownloadPlanBlock(this, tariff, null))
        }
    }

    /**
     * Example: one item with three tariffs goes to buildMultipleProducts, and one item with a
     * single tariff goes to buildSingleProduct. Zero items or two items go to groupByType and then
     * loadSafely.
     */
    suspend fun createState(screen: ContentItem): Any {
        return when {
            screen.items.size == 1 -> {
                // The choice depends on the screen item's own tariff count.
                if (screen.items.first().tariffs.size > 1) {
                    buildMultipleProducts(screen)
                } else {
                    buildSingleProduct(screen)
                }
            }
            else -> {
                loadSafely(groupByType(screen.items))
            }
        }
    }

    /**
     * Distinct license types are read from the first access's tariff for purchased items and from
     * the first tariff otherwise. first() throws NoSuchElementException if that list is empty.
     */
    fun groupByType(list: List<ContentItem2>): ArrayList<ProductItem> {
        val groupedProducts = list.map { it ->
            if (it.isPurchased) it.accesses.first().tariff.licenseType
            else it.tariffs.first().licenseType
        }.toSet().toList()
        // The grouping key is the primary tariff's type, not the type used for detection. Groups
        // are ordered by PurchaseType's natural order. Example: Rent, Rent and Subscription give
        // two types, the Rent group of two is dropped, and only Subscription remains.
        return if (groupedProducts.size > 1) {
            val sortedProducts = list
                .groupBy { it.getPrimaryTariff().licenseType }
                // rent offers are left out when there is more than one of them
                .filter { it.key != PurchaseType.Rent || it.value.size <= 1 }
                .toSortedMap()
                .map { group ->
                    getPurchaseOptions(
                        group.value.map { it ->
                            ProductItem(
                                title = it.title,
                                description = it.description,
                                product = it,
                                videoType = it.videoType,
                                licenseType = it.getPrimaryTariff().licenseType,
                                isPurchased = it.isPurchased,
                                isFreeTrialEnabled = it.tariffs.anyHasZeroValue(),
                            )
                        },
                        group.key,
                        resourceProvider,
                    )
                }
            // This branch leaves items unchanged.
            ArrayList(sortedProducts)
        } else {
            // Every item is converted with isPurchased forced to false and isFreeTrialEnabled
            // forced to true.
            val newItems = ArrayList(list.map { item ->
                item.toSuitableProduct(resourceProvider).copy(
                    isPurchased = false,
                    isFreeTrialEnabled = true,
                )
            })
            items = newItems
            newItems
        }
    }

    suspend fun buildMultipleProducts(
        screen: ContentItem,
    ): MultiTariff {
        val productItem = screen.items.first()
        val subtitle = productItem.subtitle
        val tariffs = productItem.tariffs
        val sortedTariffs = tariffs.sortedWith(ItemOrderComparator(8))
        val selectedTariffId = screen.duration
        // A positive screen.duration is matched against tariffId, and otherwise the first tariff
        // flagged isSelected is used. A miss gives -1, which is clamped to 0. Example: duration 30
        // with no tariff whose id is 30 selects index 0. createState only calls this with more
        // than one tariff, so index 0 exists.
        val defaultSelectedTariffIndex = when {
            selectedTariffId > 0 ->
                sortedTariffs.indexOfFirst { it.tariffId == screen.duration }
            else -> sortedTariffs.indexOfFirst { it.isSelected }
        }.let { index -> if (index < 0) 0 else index }

        // The first value becomes the MultiTariff text and the second its subtitle. A non-blank
        // screen title fills the template's placeholder and clears the subtitle.
        val (title, description) = when {
            screen is RegisteredItem -> resourceProvider.getString(R.string.suitable_product_registered) to subtitle
            screen is CisPaywallItem -> "" to subtitle
            screen.title.isNotBlank() -> {
                val productTitle = screen.title
                productItem.titleTemplate.replace("{{productTitle}}", productTitle) to ""
            }
            else -> "" to subtitle
        }
        val buttonText = getButtonText(sortedTariffs[defaultSelectedTariffIndex], productItem)
        // Setting productList here is what lets showContent later report VIEW instead of SKELETON.
        this.productList = sortedTariffs
        this.sendAnalyticsContext(AnalyticsContext("/advantages"))
        trialEligible = checkTrial(sortedTariffs.any { it.trial.isActive })

        stateController.trackEvent(EventType4.VIEW, AnalyticsScreen.current()) {
            it.products = (AnalyticsUtils.getQubService(sortedTariffs))
        }

        val tariffList = sortedTariffs.map {
            it.buildProductDisplay(
                resourceProvider,
            )
        }

        // isDigiTeam follows the default tariff's trial. tariffCount is the trial length in days
        // of the first tariff with an active trial, or 0 when none has one.
        return MultiTariff(
            subtitle = description,
            text = title,
            isDigiTeam = sortedTariffs[defaultSelectedTariffIndex].trial.isActive,
            trialEligible = trialEligible,
            tariffCount = sortedTariffs.firstOrNull { it.trial.isActive }?.trial?.days ?: 0,
            items = tariffList,
            selectedIndex = defaultSelectedTariffIndex,
            buttonText = buttonText,
        )
    }

    /**
     * The price is formatted only when the tariff belongs to the product, and otherwise an empty
     * string goes into the template. An active trial wins over a zero-value tariff, and neither of
     * those subscription texts shows a price. Unlisted license types produce "".
     */
    fun getButtonText(tariff: ProductTariff, product: ContentItem2): String {
        val price = if (product.tariffs.contains(tariff)) tariff.formatPrice() else ""

        return when (tariff.licenseType) {
            PurchaseType.Rent -> resourceProvider.getString(R.string.suitable_product_btn_rent, price)
            PurchaseType.Forever -> resourceProvider.getString(R.string.suitable_product_btn_forever, price)
            PurchaseType.Subscription -> {
                when {
                    tariff.trial.isActive -> resourceProvider.getString(R.string.suitable_product_btn_continue1)
                    tariff.hasZeroValue() -> resourceProvider.getString(R.string.suitable_product_btn_subscription_trial)
                    else -> resourceProvider.getString(R.string.suitable_product_btn_subscription, price)
                }
            }
            else -> ""
        }
    }

    /**
     * Builds the layout from the product's primary tariff alone. The four advantages pair icons 1
     * to 4 with texts 1 to 4 in fixed order.
     */
    suspend fun buildSingleProduct(
        screen: ContentItem,
    ): NavigationEvent {
        val product = screen.items.first()
        val primaryTariff = product.getPrimaryTariff()
        val itemSubtitle = product.subtitle
        val (title, description) = when {
            screen is RegisteredItem -> resourceProvider.getString(R.string.suitable_product_registered) to itemSubtitle
            screen is CisPaywallItem -> resourceProvider.getString(
                R.string.cis_paywall_subscribe_title,
                screen.subscriptionName,
                primaryTariff.displayPrice(resourceProvider)
            ) to itemSubtitle
            screen.title.isNotBlank() -> {
                val title = screen.title
                product.titleTemplate.replace("{{productTitle}}", title) to ""
            }
            else -> "" to itemSubtitle
        }
        val trial = primaryTariff.trial.isActive
        trialEligible = checkTrial(trial)
        val buttonText = getButtonText(primaryTariff, product)
        val assets = product.assets
        val advantages = listOf(
            ProductAdvantage(resId = assets.icon1, text = product.advantageText1),
            ProductAdvantage(resId = assets.icon2, text = product.advantageText2),
            ProductAdvantage(resId = assets.icon3, text = product.advantageText3),
            ProductAdvantage(resId = assets.icon4, text = product.advantageText4),
        )
        val tariffDisplay = primaryTariff.buildProductDisplay(
            resourceProvider,
        )
        return NavigationEvent(
            title = title,
            subtitle = description,
            advantages = advantages,
            buttonText = buttonText,
            tariffs = tariffDisplay,
            trialEligible = trialEligible
        )
    }

    // Returns null when no check is needed, true unless the content reports a non-empty status
    suspend fun checkTrial(shouldCheck: Boolean): Boolean? = if (shouldCheck) {
        // For a video screen with convertible metadata, the video meta is fetched and its data is
        // cast to ContentDetails. The answer is true only when the status equals RatingType.EMPTY.
        val screen = screenType
        if (screen is VideoContentItem) {
            val metadata = MediaUtils3.toMediaMetadata(screen.mediaMetadata)
            if (metadata != null) {
                val contentId = screen.contentId
                val videoMeta = subscriptionRepository.getVideoMeta(contentId, metadata)
                val status = (videoMeta.data as ContentDetails).hboMax
                status == RatingType.EMPTY
            } else {
                true
            }
        } else {
            true
        }
    } else {
        null
    }

    /**
     * The session starts before the block is dispatched, and the function then runs through
     * DownloadPlanBlock on the IO dispatcher.
     */
    fun launchAction(function: () -> Unit) {
        analytics.startSession()
        val scope = viewModelScope
        scope.launch(Dispatchers.IO, block = DownloadPlanBlock(this, function, null))
    }

    /**
     * Runs PurchaseFlow for the event on the Main dispatcher and suspends until it finishes.
     */
    suspend fun handleEvent(event: CoroutineLambda) {
        withContext(Dispatchers.Main, PurchaseFlow(this, event, null))
    }

    /**
     * Returns "" for a non-video screen, unconvertible metadata, an EMPTY status or a failed
     * activation fetch. Otherwise, for a status that supports activation, an activated account
     * gets its activation text, and any other account gets the status subtitle, or the default
     * subtitle when that one is blank.
     */
    suspend fun getSubtitle(): String {
        val screen = screenType
        if (screen !is VideoContentItem) return ""
        val metadata = MediaUtils3.toMediaMetadata(screen.mediaMetadata) ?: return ""
        val contentId = screen.contentId
        val mediaMetaData = subscriptionRepository.getVideoMeta(contentId, metadata)
        val hboStatus = (mediaMetaData.data as ContentDetails).hboMax
        val status = when (hboStatus) {
            RatingType.EMPTY -> null
            else -> hboStatus
        } ?: return ""
        val activationResult = contentRepository.fetchHboActivation()
        val subtitle = when {
            activationResult.hasError() -> ""
            else -> {
                val hasActivation = status.hasActivation
                val texts = status.texts
                if (hasActivation) {
                    val activation = activationResult.data as HboActivation
                    if (activation.isActivated) activation.activationText else texts.subtitle.ifBlank { texts.defaultSubtitle }
                } else {
                    ""
                }
            }
        }
        // The activation text can be null, and it falls back to "" here.
        return subtitle ?: ""
    }
}
