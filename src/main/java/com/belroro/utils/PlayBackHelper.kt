package com.belroro.utils

import androidx.work.WorkManager
import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.errors.pbo.PboErrorScreenResult
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.compose.player.PlayerActivity
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.watching.downloads.PlayBackEntityCallback
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectFirstAsync
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductGroups
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoPurchasesDTO
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.toVideoAssets
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PlayBackException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Starts playback for catalogue and downloaded videos and turns playback errors into dialogs,
 * error screens, logout or a purchase flow. Every outcome ends with the caller's callback.
 */
@Singleton
class PlayBackHelper @Inject constructor(
    private val playBackRepository: PlayBackRepository,
    private val billingRepository: BillingRepository,
    private val billingManager: BillingManager,
    private val dialogResolver: DialogResolver,
    private val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val activityHelper: CurrentActivityHelper,
    private val contentRepository: ContentRepository,
    private val accountManager: AccountManager,
    private val workManager: WorkManager,
    private val downloadRepository: DownloadRepository,
    private val authRouter: AuthRouter,
    private val moshi: Moshi
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The scope lives as long as
     * this singleton.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Strings are resolved once at construction and stay fixed for the life of the singleton.
     */
    private val defaultTitle: String = resReader.getString(R.string.error_caption)
    private val alternateTitle: String = resReader.getString(R.string.play_back_error_caption)
    private val defaultMessage: String = resReader.getString(R.string.default_error_message)
    private val defaultPositiveButton: String = resReader.getString(R.string.bt_title_ok)
    private val secondaryPositiveButton: String = resReader.getString(R.string.bt_title_buy)
    private val negativeButton: String = resReader.getString(R.string.bt_title_cancel)

    /**
     * Resolves and starts playback for one video. The callback gets a result on success, or null
     * when the flow ends by cancel, error or a dialog. showLoading shows the loading dialog before
     * any work starts.
     */
    fun playEntity(
        videoType: VideoType,
        videoId: Long,
        catalogueType: CatalogueType,
        showLoading: Boolean = true,
        useCache: Boolean = true,
        contentAssets: ContentAssets? = null,
        title: String? = null,
        products: List<ProductGroups> = emptyList(),
        notifyOnError: Boolean = false,
        isDownloaded: Boolean = true,
        callback: (Output?) -> Unit
    ) {
        if (showLoading) {
            dialogResolver.showLoading()
        }
        // Runs on Main because dialogs and callbacks touch the UI. Repository work is moved to IO
        // with flowOn.
        scope.launch(Dispatchers.Main) {
            // A downloaded copy is checked first. A hit returns Success at once and skips all
            // network requests.
            if (isDownloaded) {
                val purchaseInfo = playBackRepository.fakePurchaseInfo(
                    videoId,
                    videoType,
                    catalogueType,
                    products
                )
                val playEntity = playBackRepository.isDownloaded(
                    purchaseInfo,
                    videoId,
                    title
                ).value

                if (playEntity != null) {
                    callback(Output.Success(playEntity))
                    return@launch
                }
            }

            // The catalogue name is passed lowercased.
            playBackRepository.getCollectedIdsByHash(videoId, catalogueType.name.lowercase())
                .flowOn(Dispatchers.IO)
                .retryWhen { cause, attempt ->
                    if (cause is PlayBackException && cause.details.reason == "InvalidCollections" && attempt < 2) {
                        return@retryWhen true
                    }
                    return@retryWhen false
                }
                .flatMapConcat {
                    if (it.value != null) {
                        playBackRepository.getPlayEntityById(
                            videoType,
                            catalogueType,
                            videoId,
                            it.value,
                            useCache,
                            isDownloaded
                        )
                    } else {
                        // A null id list produces a flow that completes without emitting, so
                        // onEach handles nothing for it.
                        flowOf()
                    }
                }.onEach { res ->
                    when ((res as? Output)) {
                        is Output.Loading -> {
                            // Loading keeps the dialog up. Cancelling it from the dialog reports
                            // null to the caller.
                            dialogResolver.showInLoadingDialog {
                                callback(null)
                            }
                        }

                        is Output.Cancel -> {
                            dialogResolver.dismiss()
                            callback(null)
                        }

                        is Output.Unknown -> {
                            dialogResolver.dismiss()
                            callback(null)
                        }

                        is Output.Error -> {
                            // notifyOnError becomes useFallback. Trailers pass showDialog = false,
                            // so their playback errors close silently unless notifyOnError is set.
                            handleResultError(
                                (res as Output.Error).throwable,
                                notifyOnError,
                                contentAssets,
                                title,
                                callback,
                                catalogueType == CatalogueType.MOVIES || videoType == VideoType.MOVIE,
                                res.data,
                                videoType != VideoType.TRAILER
                            )
                        }
                        else -> callback(res)
                    }
                }.catch {
                    dialogResolver.dismiss()
                    apply {
                        createErrorDialog(msg = defaultMessage).collectFirstAsync(scope) {
                            callback(null)
                        }
                    }
                }
                .collect()
        }
    }

    /**
     * Suspending form of playEntity without dialogs or error handling. It returns the first
     * non-loading result.
     */
    suspend fun playEntityWithRetry(
        videoType: VideoType,
        videoId: Long,
        catalogueType: CatalogueType
    ): Output? {
        var counter = 0
        return withContext(Dispatchers.IO) {
            playBackRepository.getCollectedIdsByHash(videoId, catalogueType.name.lowercase())
                .flowOn(Dispatchers.IO)
                .retryWhen { cause, attempt ->
                    if (cause is PlayBackException && cause.details.reason == "InvalidCollections") {
                        // Same limit as playEntity: at most two retries. No catch is attached, so
                        // any other failure, or the third InvalidCollections, is thrown to the
                        // caller.
                        counter++;return@retryWhen attempt < 2
                    }
                    return@retryWhen false
                }
                .flatMapConcat {
                    if (it.value != null) {
                        playBackRepository.getPlayEntityById(
                            videoType,
                            catalogueType,
                            videoId,
                            it.value,
                            false
                        )
                    } else {
                        flowOf()
                    }
                }.firstOrNull { it !is StateLoading }
        }
    }

    /**
     * Plays a video stored on the device. It reports the entity through callback.onSuccess once it
     * is loaded.
     */
    fun playDownloadedVideo(
        videoAndState: DownloadVideoAndState,
        title: String?,
        callback: PlayBackEntityCallback
    ) {
        dialogResolver.showLoading()
        scope.launch(Dispatchers.Main) {
            val playEntity = playBackRepository.getDownloadedVideo(
                videoAndState,
                title ?: ""
            )
            callback.onSuccess(playEntity)
        }
    }

    /**
     * Starts playback and hands the result to VideoPlayHandler. The catalogue is derived from the
     * video type.
     */
    fun playVideo(
        videoType: VideoType,
        videoId: Long,
        contentAssets: ContentAssets?,
        title: String?
    ) {
        // MOVIE and TV_MOVIE map to MOVIES. Every other type maps to SERIES.
        playEntity(
            videoType,
            videoId,
            if (videoType == VideoType.MOVIE || videoType == VideoType.TV_MOVIE) CatalogueType.MOVIES else CatalogueType.SERIES,
            contentAssets = contentAssets,
            title = title,
            callback = object : Function1<Output?, Unit> {
                override fun invoke(result: Output?): Unit {
                    return VideoPlayHandler.handleVideoPlayResult(
                        result,
                        accountManager,
                        mainRouter,
                        dialogResolver,
                        authRouter
                    )
                }
            })
    }

    /**
     * Routes a failed result by exception type. Playback errors get reason-specific handling, API
     * errors other than 401 and all other errors get a dialog only when useFallback is set.
     */
    private suspend fun handleResultError(
        error: Throwable,
        useFallback: Boolean,
        contentAssets: ContentAssets?,
        title: String?,
        callback: (Output?) -> Unit,
        isMovie: Boolean,
        purchase: VideoPurchasesDTO,
        showDialog: Boolean
    ) {
        // Message precedence: a non-empty server message from PlayBackException, then the network
        // message for movies, then the default message.
        val message =
            if (error is PlayBackException && error.message.isNotEmpty()
            ) error.message else if (isMovie) resReader.getString(
                R.string.play_back_error_network
            ) else defaultMessage

        when (error) {
            is PlayBackException -> handlePlayBackException(
                error,
                message,
                useFallback,
                contentAssets,
                title,
                callback,
                purchase,
                showDialog
            )
            is ApiException -> {
                // A 401 from the API ends the session and sends the user to authorization instead
                // of showing an error.
                if (error.errorCode == 401) {
                    forceLogout(contentAssets, title, purchase)
                    callback(null)
                } else {
                    dialogResolver.dismiss()
                    if (useFallback) {
                        createErrorDialog(
                            msg = message,
                            positiveBtn = resReader.getString(
                                R.string.button_text_try_again
                            ),
                            negativeButton = resReader.getString(R.string.bt_title_update_subscription),
                            showIcon = true,
                            useAlternateTitle = isMovie
                        ).collectFirstAsync(scope) {
                            callback(null)
                        }
                    } else {
                        callback(null)
                    }
                }
            }
            else -> {
                dialogResolver.dismiss()
                if (useFallback) {
                    createErrorDialog(
                        msg = message,
                        useAlternateTitle = isMovie
                    ).collectFirstAsync(scope) {
                        callback(null)
                    }
                } else {
                    callback(null)
                }
            }
        }
    }

    /**
     * Handles a playback error by its server reason. Each branch dismisses the loading dialog and
     * reports null, either at once or after the user closes the dialog or error screen.
     */
    private suspend fun handlePlayBackException(
        error: PlayBackException,
        message: String,
        useFallback: Boolean,
        contentAssets: ContentAssets?,
        title: String?,
        callback: (Output?) -> Unit,
        purchase: VideoPurchasesDTO,
        showDialog: Boolean
    ) {
        // When the caller did not ask for error handling, reason-specific handling is skipped. The
        // user sees only a generic dialog, or nothing when showDialog is false.
        if (!useFallback) {
            dialogResolver.dismiss()
            if (showDialog) {
                createErrorDialog(msg = message).collectFirstAsync(scope) {
                    callback(null)
                }
            } else {
                callback(null)
            }
            return
        }

        when (error.details.reason) {
            "devicesReauthorizationLimit" -> {
                dialogResolver.dismiss()
                createErrorDialog(
                    title = resReader.getString(R.string.error_reauthorization_limit_title),
                    msg = error.message,
                    positiveBtn = resReader.getString(R.string.bt_title_cancel),
                    showIcon = true
                ).collectFirstAsync(scope) {
                    callback(null)
                }
            }

            "JWTMissingDeviceHash" -> {
                // logout
                dialogResolver.dismiss()
                forceLogout(contentAssets, title, purchase)
                callback(null)
            }
            "downloadRejected" -> {
                dialogResolver.dismiss()
                createErrorDialog(
                    title = resReader.getString(R.string.error_notification_title),
                    msg = resReader.getString(R.string.play_back_error_download),
                    positiveBtn = resReader.getString(R.string.bt_title_cancel),
                    showIcon = true
                ).collectFirstAsync(scope) {
                    callback(null)
                }
            }
            "simultaneouslyPlaybackError" -> {
                // The callback is notified before the error screen opens.
                dialogResolver.dismiss()
                callback(null)
                mainRouter.openPboError(PboErrorType.FEW_STREAMS, error.message)
            }
            "billingUnreachable" -> {
                dialogResolver.dismiss()
                createErrorDialog(
                    title = resReader.getString(R.string.error_notification_title),
                    msg = resReader.getString(R.string.play_back_error_network),
                    positiveBtn = resReader.getString(R.string.bt_title_update_subscription),
                    negativeButton = resReader.getString(R.string.bt_title_continue),
                    showIcon = true
                ).collectFirstAsync(scope) {
                    // Both choices on this dialog end with a null result.
                    when ((it as PboErrorScreenResult)) {
                        is PboErrorScreenResult.Cancel -> callback(null)
                        is PboErrorScreenResult.Ok -> callback(null)
                    }
                }
            }
            "subscriptionRequired" -> {
                // Episodes are always looked up in the EPISODES catalogue, whatever catalogueType
                // the purchase carries.
                val catalog = if (purchase.videoType == VideoType.EPISODE) {
                    CatalogueType.EPISODES
                } else {
                    purchase.catalogueType
                }
                // An UNKNOWN catalogue skips the lookup. The empty id list then makes the product
                // search use the billing url from the error instead.
                val products = if (catalog != CatalogueType.UNKNOWN) {
                    (contentRepository.getVideoById(
                        videoId = purchase.videoId,
                        catalogueType = catalog
                    ).value as Video).products
                } else emptyList()
                val productsId = products.flatMap { it.productIds }.toList()

                val result = if (productsId.isEmpty())
                    billingRepository.findProductByCode(error.details.billingUrl)
                else
                    billingRepository.saveProducts(productsId)
                dialogResolver.dismiss()
                val value = result.value as SuitableProductData
                // Products without tariffs or a billing url with explicit ids cannot be offered for purchase
                if ((value.count != 0 || value.results.isNotEmpty()) &&
                    !error.details.billingUrl.contains("?ids=", ignoreCase = true) &&
                    value.results.none { v -> v.tariffs.isEmpty() }
                ) {
                    // An error result shows the generic message instead of opening the purchase
                    // flow.
                    if (result.isError()) {
                        createErrorDialog(
                            msg = message
                        ).collectFirstAsync(scope) {
                            callback(null)
                        }
                        return
                    }
                    val simpleProducts = value
                        .results.map { Product.getBannerText(it, products) }

                    // Inside the player the user confirms before the purchase screen opens.
                    // Elsewhere the purchase screen opens directly.
                    if (activityHelper.currentActivity is PlayerActivity) {
                        dialogResolver.showDialog(
                            message = error.message,
                            positiveButton = secondaryPositiveButton,
                            cancelButton = negativeButton,
                            title = defaultTitle,
                            cancelable = true
                        ).collectFirstAsync(scope) {
                            if (it is ConfirmDialogResult.Ok) {
                                callback(null)
                                mainRouter.openPurchaseInit(
                                    PurchaseProductInitState.Watch(
                                        simpleProducts,
                                        title ?: "",
                                        contentAssets?.vContent,
                                        purchase.videoId,
                                        purchase.videoType,
                                        purchase.catalogueType,
                                        0L
                                    )
                                )
                            } else {
                                callback(null)
                            }
                        }
                    } else {
                        callback(null)
                        mainRouter.openPurchaseInit(
                            PurchaseProductInitState.Watch(
                                simpleProducts,
                                title ?: "",
                                contentAssets?.vContent,
                                purchase.videoId,
                                purchase.videoType,
                                purchase.catalogueType,
                                0L
                            )
                        )
                    }
                } else {
                    createErrorDialog(
                        title = resReader.getString(R.string.error_notification_empty_products_title),
                        msg = resReader.getString(R.string.error_notification_empty_products),
                        positiveBtn = resReader.getString(R.string.bt_title_cancel),
                        showIcon = true
                    ).collectFirstAsync(scope) {
                        callback(null)
                    }
                }
            }
            "tooManyDownloads" -> {
                dialogResolver.dismiss()
                createErrorDialog(
                    title = resReader.getString(R.string.error_notification_title),
                    msg = resReader.getString(R.string.error_download_limit),
                    positiveBtn = resReader.getString(R.string.bt_title_cancel),
                    showIcon = true
                ).collectFirstAsync(scope) {
                    callback(null)
                }
            }
            "tooManyDevices" -> {
                dialogResolver.dismiss()
                callback(null)
                mainRouter.openPboError(
                    PboErrorType.MANY_DEVICES,
                    error.message
                )
            }
            "DownloadedVideoWatchForbidden" -> {
                dialogResolver.dismiss()
                callback(null)
                mainRouter.openPboError(
                    PboErrorType.DOWNLOAD_DENIED
                )
            }
            "trialProhibited" -> {
                dialogResolver.dismiss()
                // Waits for the user's choice on the error screen
                val result = suspendCoroutine { continuation ->
                    mainRouter.openPboError(PboErrorType.UNAVAILABLE_WITH_TRIAL, error.message) {
                        continuation.resume(it)
                    }
                }
                // Only Cancel stops here. Any other result from the error screen continues to the
                // purchase.
                if (result is PboErrorScreenResult.Cancel) {
                    callback(null)
                    return
                }

                // The purchase listener is keyed by the sku of these SkuDetails.
                val skusDetails = SimpleSkuDetails().toSkuDetails(moshi)
                // The product to buy comes from the error details, not from the video's products.
                val productIdSkuDetailsMap = PurchaseParams(null, error.details.productId, true)

                val productCode = skusDetails.sku
                // The listener is registered before the purchase starts, so a completion reported
                // during purchase() is not missed. On success it restarts playback for the same
                // video with the same callback.
                billingManager.addPurchaseListener(productCode) {
                    playEntity(
                        purchase.videoType,
                        purchase.videoId,
                        purchase.catalogueType,
                        callback = callback
                    )
                }
                billingManager.billingStrategy.purchase(
                    SimpleSkuDetails.EMPTY.toSkuDetails(moshi),
                    productIdSkuDetailsMap
                )
            }
            else -> {
                dialogResolver.dismiss()
                createErrorDialog(msg = message).collectFirstAsync(scope) {
                    callback(null)
                }
            }
        }
    }

    /**
     * Shows a cancelable dialog and returns its result flow. Callers act on the first emitted
     * result.
     */
    private fun createErrorDialog(
        title: String = defaultTitle,
        msg: String = defaultMessage,
        positiveBtn: String = defaultPositiveButton,
        negativeButton: String? = null,
        showIcon: Boolean = false,
        useAlternateTitle: Boolean = false
    ): Flow<*> {
        // showIcon picks the icon variant. useAlternateTitle overrides any title passed in.
        return if (!showIcon) {
            dialogResolver.showDialog(
                message = msg,
                positiveButton = positiveBtn,
                negativeButton = negativeButton,
                title = if (useAlternateTitle) alternateTitle else title,
                cancelable = true
            )
        } else {
            dialogResolver.showDialogWithIcon(
                message = msg,
                positiveButton = positiveBtn,
                negativeButton = negativeButton,
                title = if (useAlternateTitle) alternateTitle else title,
                errorIcon = true,
                cancelable = true
            )
        }
    }

    /**
     * Ends the current session when one exists and opens authorization. The video details are
     * passed along so the user can return to this video.
     */
    private suspend fun forceLogout(
        contentAssets: ContentAssets?,
        title: String?,
        purchase: VideoPurchasesDTO
    ) {
        // Logout and the main screen happen only when an account is present. The auth screen is
        // opened in both cases.
        if (accountManager.accountFlow.value != Account.EMPTY) {
            accountManager.logout()
            mainRouter.openMainScreen()
        }
        dialogResolver.dismiss()
        authRouter.openUnitedAuth(
            type = AuthStartedFrom.Watch(
                contentAssets?.toVideoAssets(),
                title,
                purchase.videoId,
                purchase.videoType,
                purchase.catalogueType
            ),
            forViewModel = false
        )
    }

    companion object
}
