/*
 * Suspend helpers that share no state of their own and act only on the holders, view models,
 * loaders and scopes passed in. One path restores a saved list position. Another turns a network
 * response into a readable source, preferring a fresh cache entry over the raw body. Payment and
 * rent routines run repository calls, read and write fields of the given view model, then publish
 * through its state flow, result bus and analytics. The rest build an image-loading interceptor
 * chain, start tap gesture detection, or load a catalog item's children concurrently before
 * handing them to the loader.
 */
package valvovia

import com.belroro.repositories.models.VideoType

import cloud.galvenor.mobile_sdk.models.EventType
import com.belroro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okio.Buffer
import java.time.Duration

object RentalCoroutine {

    /**
     * Does nothing when the holder has no pending scroll; otherwise onRestore runs before the list
     * is moved, then the saved index and offset are applied.
     */
    suspend fun restoreScroll(
        holder: ScrollStateHolder,
        onRestore: () -> Unit,
        controller: ListScrollController,
        offsetState: ObservableValue
    ) {
        val pendingScroll = holder.pendingScroll ?: return
        onRestore()
        ListScrollController.scrollTo(pendingScroll.index(), controller)
        // An offset of zero or less leaves offsetState untouched, so it keeps whatever value it
        // already held.
        if (pendingScroll.offset() > 0L) {
            offsetState.value = pendingScroll.offset()
        }
    }

    /**
     * The two holders are shared with the caller and updated in place, so after this call they
     * carry the latest cache snapshot and cached response; an empty body with no snapshot yields
     * null, and a missing body throws IllegalStateException.
     */
    suspend fun fetchNetworkSource(
        response: RemoteResponse,
        snapshotHolder: MutableHolder,
        cachedResponseHolder: MutableHolder,
        fetcher: RemoteFetcher
    ): FetchedSource? {
        // The current snapshot and cached response go in and the result replaces the snapshot; a
        // null result sends control to the direct-body path below.
        snapshotHolder.value = fetcher.writeToCache(
            snapshotHolder.value as CacheSnapshot?,
            cachedResponseHolder.value as RemoteResponse?,
            response
        )
        val snapshot = snapshotHolder.value
        if (snapshot != null) {
            // Serve the freshly written cache entry.
            cachedResponseHolder.value = fetcher.readResponse(snapshot as CacheSnapshot)
            val source = fetcher.openSource(snapshotHolder.value as CacheSnapshot)
            val cachedResponse = cachedResponseHolder.value as RemoteResponse?
            return FetchedSource(
                source,
                RemoteFetcher.mimeTypeOf(fetcher.url, cachedResponse?.headers?.contentType()),
                DataOrigin.NETWORK
            )
        }

        // Nothing was cached, so read the body directly if it is not empty.
        val body = response.body ?: error("body == null")
        // The whole body is read into memory here, so its size can be checked before a source is
        // built.
        val buffer = ResponseBodies.readBuffer(body) as Buffer
        if (buffer.size > 0L) {
            return FetchedSource(
                BufferSource(buffer, fetcher.fileSystem(), null),
                RemoteFetcher.mimeTypeOf(fetcher.url, response.headers.contentType()),
                DataOrigin.NETWORK
            )
        }
        return null
    }

    /**
     * Dispatches on the event type; every branch registers an error callback on the repository
     * result before inspecting it, and results are reported through the view model's UI state,
     * error display and result bus.
     */
    suspend fun handlePaymentEvent(
        event: PaymentEvent,
        viewModel: PaymentViewModel,
        params: PaymentParams,
        selectedOptions: List<Any?>
    ) {
        val scope = viewModel.scope
        val uiState = viewModel.uiState
        val resultBus = viewModel.resultBus
        val repository = viewModel.repository
        when (event) {
            is WebPaymentEvent -> {
                val result = repository.requestPayment(params.productId, true)
                ResultCallbacks.onError(result, PaymentErrorCallback(viewModel, 3))
                if (!result.isError()) {
                    val payment = result.value as PaymentResponse
                    val offer = payment.offer
                    viewModel.orderId = payment.orderId
                    viewModel.confirmationUrl = payment.confirmationUrl
                    // A web payment starts with the trial flag cleared and the offer applied with
                    // default parameters, before the UI switches to the web form built from the
                    // stored URL.
                    viewModel.isTrialApplied = false
                    viewModel.applyOffer(PaymentParams(), offer.priceOptions, offer.details)
                    uiState.update {
                        WebFormState(
                            viewModel.webFormTitle,
                            viewModel.webFormSubtitle,
                            viewModel.webFormFooter,
                            viewModel.confirmationUrl,
                            viewModel.paymentWebView
                        )
                    }
                } else {
                    viewModel.showError()
                    // Failure is posted with an empty order id because no order exists yet.
                    resultBus.events.post(PaymentResult("", PaymentOutcome.Fail))
                }
            }

            is DirectPaymentEvent -> {
                val result = repository.requestPayment(params.productId, false)
                ResultCallbacks.onError(result, PaymentErrorCallback(viewModel, 4))
                // Unlike the web branch, a failed direct request only shows the error and posts no
                // Fail result.
                if (result.isError()) {
                    viewModel.showError()
                    return
                }
                val payment = result.value as PaymentResponse
                if (payment.confirmationUrl.isNotEmpty()) {
                    // The payment needs a confirmation step, continue through the web form.
                    viewModel.retryPayment(params, WebPaymentEvent, RetryReason.CONFIRMATION_REQUIRED)
                    return
                }
                val orderId = payment.orderId
                viewModel.orderId = orderId
                // The status check runs in the view model's scope and is awaited at once, so this
                // branch suspends until a final status is known.
                val status = scope.async(block = PaymentStatusTask(viewModel, orderId, null, 5)).await()
                if (status as PaymentStatus == PaymentStatus.SUCCESS) {
                    resultBus.events.post(PaymentResult(viewModel.orderId.toString(), PaymentOutcome.Success))
                    viewModel.onPaymentSucceeded()
                } else {
                    uiState.update { PaymentFailedState }
                }
            }

            is LoadOfferEvent -> {
                // Reset first so that a failed offer load leaves no stale infinity price behind.
                viewModel.infinityPrice = 0
                val offerResult = repository.loadOffer(params.offerCode)
                ResultCallbacks.onError(offerResult, PaymentErrorCallback(viewModel, 5))
                if (offerResult.isError()) {
                    return
                }
                val offer = offerResult.value as Offer
                viewModel.currentOffer = offer
                val priceOptions = offer.priceOptions
                Analytics.trackEvent(
                    viewModel.analytics,
                    EventType.VIEW,
                    viewModel.screenInfo.screenName(),
                    AnalyticsPayload(2, offerResult),
                    4
                )
                val flags = buildList {
                    // Compared with false rather than negated, so a null allowTrial adds no flag.
                    if (params.allowTrial == false) {
                        add("force_full_cost")
                    }
                }
                val infinityOption = priceOptions.firstOrNull { it.type == "infinity" }
                // The price is truncated to an Int, for example 199.99 becomes 199; with no
                // "infinity" option it stays 0.
                viewModel.infinityPrice = infinityOption?.price?.toInt() ?: 0
                // Without an explicit choice, a free option among several unselected ones enables the trial.
                viewModel.isTrialApplied = params.allowTrial
                    ?: (priceOptions.size > 1 && selectedOptions.isEmpty() && priceOptions.any { it.price == 0.0 })

                val paymentResult = scope.async(
                    block = PaymentCreationTask(viewModel, params, selectedOptions, flags, null, 11)
                ).await() as LoadResult
                // Short-circuiting means the value is only cast to CreatedPayment when the result
                // is not an error; a blank payment URL is treated as a failure.
                if (!paymentResult.isError() && (paymentResult.value as CreatedPayment).paymentUrl.isNotBlank()) {
                    val createdPayment = paymentResult.value as CreatedPayment
                    viewModel.orderId = createdPayment.orderId
                    // The success task runs on the main dispatcher, with both the offer result and
                    // the payment result passed along.
                    withContext(
                        Dispatchers.Main,
                        PaymentSuccessTask(viewModel, params, priceOptions, offerResult, paymentResult, null, 5)
                    )
                } else {
                    viewModel.showError()
                    resultBus.events.post(PaymentResult("", PaymentOutcome.Fail))
                }
            }
        }
    }

    /**
     * Starts the chain at index 0 with the request as both the initial and current request; the
     * final flag is true only when a placeholder key is given, and the result of proceed is
     * returned as is.
     */
    suspend fun proceedChain(
        request: LoadRequest,
        loader: ImageLoaderCore,
        size: TargetSize,
        scaling: ScalingMode,
        listener: LoadListener,
        placeholderKey: PlaceholderKey?
    ): Any? {
        val chain = InterceptorChain(
            request,
            loader.registry.interceptors,
            0,
            request,
            size,
            scaling,
            listener,
            placeholderKey != null
        )
        return chain.proceed()
    }

    /**
     * Builds the rent settings screen: fetch the purchase or access details, format both
     * durations, look up the content to decide movie versus series, then write one state update
     * and track a view event.
     */
    suspend fun loadRental(viewModel: RentSettingsViewModel) {
        val stringResolver = viewModel.stringResolver
        val purchaseId = viewModel.rentInformation.id
        val accessType = viewModel.rentInformation.accessType

        val isPurchase = accessType == AccessType.PURCHASE

        val purchaseResult = if (isPurchase) {
            // Only PURCHASE uses purchase details; every other access type fetches access details.
            viewModel.repository.fetchPurchaseDetails(purchaseId)
        } else {
            viewModel.repository.fetchAccessDetails(purchaseId)
        }
        ResultCallbacks.onError(purchaseResult, RentErrorCallback(20, viewModel))

        val pendingPurchase = purchaseResult.value as PurchaseDetails

        val deferredRent = viewModel.rentInformation.details.deferredRent
        // Duration.parse expects ISO-8601 text such as PT24H; anything unparsable becomes zero.
        val minDuration: Duration = runCatching { Duration.parse(deferredRent.minDuration) }
            .getOrElse { Duration.ZERO }

        val minDurationButtonText = minDuration.formatDurationText(
            stringResolver = stringResolver,
            pluralsId1 = R.plurals.plurals_deferred_rent_days,
            pluralsId2 = R.plurals.plurals_deferred_rent_hours,
            pluralsId3 = R.plurals.plurals_deferred_rent_minutes
        )

        val pendingPurchaseDetendings = pendingPurchase.offer.priceOptions.firstOrNull()

        // Hours in one unit of the rent period.
        val durationInMinutes: Duration = Duration.ofHours(
            (pendingPurchaseDetendings?.periodCount ?: 0L) * when (pendingPurchaseDetendings?.periodUnit) {
                // For example, 2 MONTHS gives 2 × 720 = 1440 hours; a missing option or another
                // unit gives zero hours.
                SeasonUnit.DAYS -> 24
                SeasonUnit.MONTHS -> 30 * 24
                SeasonUnit.YEARS -> 365 * 24
                else -> 0
            }
        )

        val purchaseDurationText = durationInMinutes.formatDurationText(
            stringResolver,
            R.plurals.plurals_days,
            R.plurals.plurals_hours,
            R.plurals.plurals_minutes,
        )

        // ACCESS shows only the period text, while other types wrap it in the deferred description
        // together with the minimum duration text.
        val description = if (viewModel.rentInformation.accessType == AccessType.ACCESS) {
            purchaseDurationText
        } else {
            stringResolver.getString(
                R.string.settings_purchases_rent_deferred_description,
                purchaseDurationText,
                minDurationButtonText
            )
        }

        val memoString = stringResolver.getString(
            R.string.settings_purchases_rent_deferred_memo,
            minDurationButtonText,
            purchaseDurationText
        )

        val date = if (viewModel.rentInformation.accessType == AccessType.ACCESS) {
            pendingPurchase.accessDate
        } else {
            pendingPurchase.offer.offerDate
        }

        val contentUuid = pendingPurchase.offer.content.id.toString()

        val purchaseGroupsResult = viewModel.contentRepository.loadContents(contentUuid)

        // The result map is keyed by the content id string; a missing key gives a null list, which
        // leaves isMovie and contentId at their previous values.
        val purchaseGroups = (purchaseGroupsResult.value as Map<*, *>)[contentUuid] as List<ContentItem>?
        val firstPurchaseGroup: ContentItem? = purchaseGroups?.firstOrNull()
        // True whenever a first item exists, whatever its video type.
        val isContentTypeMovie = firstPurchaseGroup != null

        if (firstPurchaseGroup != null) {
            val contentType = firstPurchaseGroup.type

            viewModel.isMovie = when (contentType) {
                VideoType.TV_MOVIE -> true
                VideoType.MOVIE -> true
                else -> false
            }

            viewModel.contentId = firstPurchaseGroup.id
        }

        // Falls back to PriceOption.EMPTY so the state always receives a non-null rent setting.
        val purchaseDetendings = pendingPurchase.offer.priceOptions.firstOrNull() ?: PriceOption.EMPTY

        val rentSettingModel = pendingPurchase.toRentInformation(true, stringResolver).copy(
            description = description,
            date = date,
        )


        viewModel.state.update { state ->
            state.copy(
                contentInformation = rentSettingModel,
                isLoading = false,
                rentSettings = purchaseDetendings,

                buttonText = if (viewModel.isMovie) {
                    stringResolver.getString(R.string.settings_purchases_rent_btn_to_movie)
                } else {
                    stringResolver.getString(R.string.settings_purchases_rent_btn_to_serial)
                },
                isContentTypeMovie = isContentTypeMovie,
                memoText = memoString,
                finishButtonText = if (rentSettingModel.showActivation && !rentSettingModel.isAlreadyActivated) {
                    stringResolver.getString(R.string.settings_purchases_rent_activation_finish)
                } else {
                    stringResolver.getString(R.string.settings_purchases_rent_finish)
                }
            )
        }
        // Tracked after the state update, using the same model that was shown.
        Analytics.trackEvent(
            viewModel.analytics,
            EventType.VIEW,
            viewModel.screenInfo.screenName(),
            RentAnalyticsPayload(rentSettingModel, 1),
            4
        )
    }

    /**
     * Behaves like restoreScroll, but signals the caller by passing ScrollRestoredEvent to onEvent
     * before scrolling.
     */
    suspend fun restoreScrollWithEvent(
        holder: EventScrollStateHolder,
        onEvent: (Any?) -> Unit,
        controller: ListScrollController,
        offsetState: ObservableValue
    ) {
        val pendingScroll = holder.pendingScroll ?: return
        onEvent(ScrollRestoredEvent)
        ListScrollController.scrollTo(pendingScroll.index(), controller)
        if (pendingScroll.offset() > 0L) {
            offsetState.value = pendingScroll.offset()
        }
    }

    suspend fun detectGestures(
        scope: CoroutineScope,
        pointerScope: PointerScope,
        onDoubleTap: (Any?) -> Unit,
        onLongPress: (Any?) -> Unit,
        pressHandler: PressHandler,
        onTap: (Any?) -> Unit
    ) {
        // A single press scope wraps the pointer scope and is shared by the handler across every
        // gesture that forEachGesture delivers.
        val pressScope = PressScope(pointerScope)
        Gestures.forEachGesture(
            pointerScope,
            TapGestureHandler(scope, pressScope, onDoubleTap, onLongPress, pressHandler, onTap, null)
        )
    }

    suspend fun loadChildItems(scope: CoroutineScope, parent: CatalogItem, loader: CatalogLoader) {
        // Start every load at once, then collect the results in order.
        val deferredItems = parent.references.map { reference ->
            scope.async(block = ItemLoadTask(loader, reference, null, 1))
        }
        val loadedItems = ArrayList<CatalogItem>()
        for (deferred in deferredItems) {
            // Children are copied with the parent's group key and style only when the parent
            // propagates its group; otherwise they are kept exactly as loaded.
            val item = if (parent.propagatesGroup()) {
                (deferred.await() as CatalogItem).copy(groupKey = parent.groupKey, groupStyle = parent.groupStyle)
            } else {
                deferred.await() as CatalogItem
            }
            loadedItems.add(item)
        }
        // Items are replaced only after every load has finished; if any await throws, the loader
        // keeps its old items and no refresh happens.
        loader.items = loadedItems.toList()
        loader.refresh(false)
    }
}
