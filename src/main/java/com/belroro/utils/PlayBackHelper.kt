/*
 * Turns a playback request into a playable entity, and turns each kind of failure into a dialog,
 * an error screen, a login or a purchase flow. Public entry points show the loading dialog, launch
 * on the shared scope and report through a callback that gets either a PlayBackEntity or null.
 * handleResultError sorts failures by exception type. PlayBackException cases go on to
 * handlePlayBackException, which branches on the server's reason string. Every dialog comes from
 * createErrorDialog or dialogResolver, and its result is collected once on the same scope before
 * the callback runs.
 */
package com.belroro.utils

import android.content.DialogInterface
import androidx.work.WorkManager
import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.errors.pbo.PboErrorScreenResult
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.compose.player.PlayerActivity
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.PlayBackEntity
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * A single instance per injection graph, so the scope, its job and the cached strings are shared
 * by every caller. The internal members are visible to module-level helpers such as
 * retryPlayEntity, which receives the helper itself as an argument.
 */
@Singleton
class PlayBackHelper @Inject constructor(
    internal val playBackRepository: PlayBackRepository,
    private val billingRepository: BillingRepository,
    internal val billingManager: BillingManager,
    private val dialogResolver: DialogResolver,
    internal val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val activityHelper: CurrentActivityHelper,
    private val contentRepository: ContentRepository,
    private val accountManager: AccountManager,
    internal val workManager: WorkManager,
    internal val downloadRepository: DownloadRepository,
    private val authRouter: AuthRouter,
    private val moshi: Moshi
) {

    /**
     * With a SupervisorJob, a failure in one launched coroutine does not cancel the scope, so
     * later playback requests can still launch.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * IO is only the default. Entry points that touch dialogs launch with Dispatchers.Main
     * explicitly.
     */
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * These strings are read once, when the singleton is built, so later calls reuse the values
     * resolved at that moment.
     */
    private val defaultTitle: String = resReader.getString(R.string.error_caption)
    private val alternateTitle: String = resReader.getString(R.string.play_back_error_caption)
    private val defaultMessage: String = resReader.getString(R.string.default_error_message)
    private val defaultPositiveButton: String = resReader.getString(R.string.bt_title_ok)
    private val secondaryPositiveButton: String = resReader.getString(R.string.bt_title_buy)
    private val negativeButton: String = resReader.getString(R.string.bt_title_cancel)

    /**
     * Resolves and starts playback for one video. The callback gets the entity on success, or null
     * when the flow ends by cancel, error or a dialog. showLoading shows the loading dialog before
     * any work starts. isDownload asks for the download options instead of the playback options;
     * productIds travel with the purchase record that error handling gets.
     */
    fun playEntity(
        videoType: VideoType,
        videoId: Long,
        catalogueType: CatalogueType,
        isDownload: Boolean = false,
        contentAssets: ContentAssets? = null,
        title: String? = null,
        productIds: List<Long>? = null,
        showLoading: Boolean = true,
        notifyOnError: Boolean = true,
        callback: (PlayBackEntity?) -> Unit
    ) {
        // The loader is shown at once, before the coroutine is scheduled, so it appears even if
        // the launch is delayed.
        if (showLoading) {
            dialogResolver.showLoading()
        }
        // Runs on Main because dialogs and callbacks touch the UI. Repository work is moved to IO
        // inside runPlayEntity.
        scope.launch(Dispatchers.Main) {
            try {
                runPlayEntity(
                    videoType = videoType,
                    catalogue = catalogueType,
                    contentId = videoId,
                    ids = productIds ?: emptyList(),
                    isDownloaded = notifyOnError,
                    contentAssets = contentAssets,
                    title = title,
                    callback = { entity ->
                        if (entity != null) {
                            // The loader is hidden here only on success. On a null result, the
                            // error handlers in this class hide it themselves before calling back.
                            dialogResolver.hideLoading()
                        }
                        callback(entity)
                    },
                    isDownload = isDownload,
                    showErrorDialog = videoType != VideoType.TRAILER
                )
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that cancelling the scope ends the flow quietly
                // instead of being shown as the generic error dialog.
                throw error
            } catch (error: Throwable) {
                Timber.e(error)
                dialogResolver.hideLoading()
                // This is the fallback for any unexpected throwable from runPlayEntity: a
                // default-message dialog, then callback(null) once the dialog emits its result.
                createErrorDialog(msg = defaultMessage).collectOnce(scope) {
                    callback(null)
                }
            }
        }
    }

    /**
     * Suspending form of playEntity without dialogs or error handling. It returns the entity, or
     * null once the retries are used up.
     */
    suspend fun playEntityWithRetry(
        videoType: VideoType,
        videoId: Long,
        catalogueType: CatalogueType
    ): PlayBackEntity? {
        // One IntRef is created per call and passed by reference, so every retry inside
        // retryPlayEntity increments the same count rather than starting again from zero.
        val counter = Ref.IntRef()
        return withContext(Dispatchers.IO) {
            retryPlayEntity(this@PlayBackHelper, videoType, videoId, catalogueType, counter)
        }
    }

    /**
     * Plays a video stored on the device. It reports the entity through callback once the
     * download is consumed.
     */
    fun playDownloadedVideo(
        downloadState: DownloadVideoAndState,
        videoTitle: String?,
        callback: (PlayBackEntity?) -> Unit
    ) {
        // Unlike playEntity, this shows the loader unconditionally; a missing title is passed on
        // as an empty string.
        dialogResolver.showLoading()
        scope.launch(Dispatchers.Main) {
            runPlayDownloadedVideo(
                downloadState,
                videoTitle ?: "",
                { entity ->
                    if (entity != null) {
                        dialogResolver.hideLoading()
                    }
                    callback(entity)
                }
            )
        }
    }

    /**
     * Starts playback and opens the player with the result. The catalogue is derived from the
     * video type.
     */
    fun playVideo(
        videoType: VideoType,
        videoId: Long,
        contentAssets: ContentAssets?,
        title: String?
    ) {
        // The catalogue comes from the video type. For example, MOVIE or TV_MOVIE gives
        // CatalogueType.MOVIES, while EPISODE, TRAILER or any other type gives
        // CatalogueType.SERIES. Defaults apply for download mode, loading, notifyOnError and
        // productIds.
        playEntity(
            videoType,
            videoId,
            if (videoType == VideoType.MOVIE || videoType == VideoType.TV_MOVIE) CatalogueType.MOVIES else CatalogueType.SERIES,
            contentAssets = contentAssets,
            title = title,
            callback = { result ->
                if (result != null) {
                    // On null nothing is opened, because the failure path has already shown its
                    // dialog or screen.
                    mainRouter.openPlayback(result)
                }
            })
    }

    /**
     * Routes a failed playback result: PlayBackException goes to the reason-based handler,
     * ApiException 401 forces a logout, and anything else gets a generic dialog. When useFallback
     * is false, the ApiException and other branches skip the dialog and return null straight away.
     * The callback is always called with null, either immediately or after the user answers a
     * dialog.
     */
    internal suspend fun handleResultError(
        error: Throwable?,
        useFallback: Boolean,
        contentAssets: ContentAssets?,
        title: String?,
        callback: (PlayBackEntity?) -> Unit,
        isMovie: Boolean,
        purchase: VideoPurchasesDTO,
        showDialog: Boolean
    ) {
        // The message is chosen in order. For example, a PlayBackException whose message is
        // non-empty uses that message. Any other error with isMovie true uses the network-error
        // string. With isMovie false it uses defaultMessage.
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
                // HTTP 401 sends the user through forceLogout and ends the flow with null, without
                // an error dialog.
                if (error.code == 401) {
                    forceLogout(contentAssets, title, purchase)
                    callback(null)
                } else {
                    dialogResolver.hideLoading()
                    if (useFallback) {
                        // The button result is not inspected: "try again" and "update
                        // subscription" both just end with callback(null).
                        createErrorDialog(
                            msg = message,
                            positiveBtn = resReader.getString(
                                R.string.button_text_try_again
                            ),
                            negativeButton = resReader.getString(R.string.bt_title_update_subscription),
                            showIcon = true,
                            useAlternateTitle = isMovie
                        ).collectOnce(scope) {
                            callback(null)
                        }
                    } else {
                        callback(null)
                    }
                }
            }
            else -> {
                dialogResolver.hideLoading()
                if (useFallback) {
                    // isMovie also switches the dialog title to alternateTitle, not only the
                    // message.
                    createErrorDialog(
                        msg = message,
                        useAlternateTitle = isMovie
                    ).collectOnce(scope) {
                        callback(null)
                    }
                } else {
                    callback(null)
                }
            }
        }
    }

    private suspend fun handlePlayBackException(
        error: PlayBackException,
        message: String,
        useFallback: Boolean,
        contentAssets: ContentAssets?,
        title: String?,
        callback: (PlayBackEntity?) -> Unit,
        purchase: VideoPurchasesDTO,
        showDialog: Boolean
    ) {
        // Without fallback, the server's reason is ignored. The user sees at most a plain dialog,
        // and only when showDialog is true.
        if (!useFallback) {
            dialogResolver.hideLoading()
            if (showDialog) {
                createErrorDialog(msg = message).collectOnce(scope) {
                    callback(null)
                }
            } else {
                callback(null)
            }
            return
        }

        // Each recognised reason string has its own UI. Any unrecognised or empty reason falls
        // through to the generic dialog in the else branch.
        when (error.details.reason) {
            "devicesReauthorizationLimit" -> {
                dialogResolver.hideLoading()
                createErrorDialog(
                    title = resReader.getString(R.string.error_reauthorization_limit_title),
                    msg = error.message,
                    positiveBtn = resReader.getString(R.string.bt_title_cancel),
                    showIcon = true
                ).collectOnce(scope) {
                    callback(null)
                }
            }

            "JWTMissingDeviceHash" -> {
                // logout
                dialogResolver.hideLoading()
                // forceLogout also hides the loader, so hiding it twice here is harmless. The
                // callback runs only after the auth screen has been requested.
                forceLogout(contentAssets, title, purchase)
                callback(null)
            }
            "downloadRejected" -> {
                dialogResolver.hideLoading()
                createErrorDialog(
                    title = resReader.getString(R.string.error_notification_title),
                    msg = resReader.getString(R.string.play_back_error_download),
                    positiveBtn = resReader.getString(R.string.bt_title_cancel),
                    showIcon = true
                ).collectOnce(scope) {
                    callback(null)
                }
            }
            "simultaneouslyPlaybackError" -> {
                // The callback gets null before the error screen opens, so the caller finishes its
                // flow first and the screen is the last navigation.
                dialogResolver.hideLoading()
                callback(null)
                mainRouter.openPboError(PboErrorType.FEW_STREAMS, error.message)
            }
            "billingUnreachable" -> {
                dialogResolver.hideLoading()
                createErrorDialog(
                    title = resReader.getString(R.string.error_notification_title),
                    msg = resReader.getString(R.string.play_back_error_network),
                    positiveBtn = resReader.getString(R.string.bt_title_update_subscription),
                    negativeButton = resReader.getString(R.string.bt_title_continue),
                    showIcon = true
                ).collectOnce(scope) {
                    callback(null)
                }
            }
            "subscriptionRequired" -> {
                // Episodes are looked up in the EPISODES catalogue whatever the purchase record
                // says. For other types, UNKNOWN skips the metadata request, so products is empty.
                val catalog = if (purchase.videoType == VideoType.EPISODE) {
                    CatalogueType.EPISODES
                } else {
                    purchase.catalogueType
                }
                val products = if (catalog != CatalogueType.UNKNOWN) {
                    (contentRepository.getVideoMeta(
                        videoId = purchase.videoId,
                        catalogueType = catalog
                    ).data).products
                } else emptyList()
                // The ids from every product attached to the video are flattened into one list.
                // For example, products with ids [1, 2] and [3] give [1, 2, 3].
                val productsId = products.flatMap { it.productIds }.toList()

                // With no known ids, suitable products are fetched through the server-supplied
                // billing url. Otherwise, they are fetched by the collected ids as strings.
                val result = if (productsId.isEmpty())
                    billingRepository.getSuitableProducts(error.details.billingUrl)
                else
                    billingRepository.getAllProductsByIds(productsId.map { it.toString() })
                dialogResolver.hideLoading()
                val value = result.data
                // Products without tariffs or a billing url with explicit ids cannot be offered for purchase
                if ((value.count != 0 || value.results.isNotEmpty()) &&
                    !error.details.billingUrl.contains("?ids=", ignoreCase = true) &&
                    value.results.none { v -> v.tariffs.isEmpty() }
                ) {
                    // result.hasError() is checked only once the emptiness test has passed. An
                    // errored result with no products ends in the empty-products dialog instead.
                    if (result.hasError()) {
                        createErrorDialog(
                            msg = message
                        ).collectOnce(scope) {
                            callback(null)
                        }
                        return
                    }
                    // Banner text for each offered product is built with the video's own product
                    // list, so the list can be empty when the catalogue was UNKNOWN.
                    val simpleProducts = value
                        .results.map { Product.getBannerText(it, products) }

                    // Inside the player, the user first confirms buying in a dialog. From any
                    // other screen, the purchase flow opens directly.
                    if (activityHelper.getCurrentActivity() is PlayerActivity) {
                        dialogResolver.showDialog(
                            message = error.message,
                            positive = secondaryPositiveButton,
                            negative = negativeButton,
                            title = defaultTitle,
                            isCancelable = true
                        ).collectOnce(scope) {
                            // Only the positive button leads to the purchase screen. Cancel, back
                            // or any other button id just returns null.
                            if (it.buttonId == DialogInterface.BUTTON_POSITIVE) {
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
                    // The loader was already hidden before the product check, so this dialog needs
                    // no hideLoading call.
                    createErrorDialog(
                        title = resReader.getString(R.string.error_notification_empty_products_title),
                        msg = resReader.getString(R.string.error_notification_empty_products),
                        positiveBtn = resReader.getString(R.string.bt_title_cancel),
                        showIcon = true
                    ).collectOnce(scope) {
                        callback(null)
                    }
                }
            }
            "tooManyDownloads" -> {
                dialogResolver.hideLoading()
                createErrorDialog(
                    title = resReader.getString(R.string.error_notification_title),
                    msg = resReader.getString(R.string.error_download_limit),
                    positiveBtn = resReader.getString(R.string.bt_title_cancel),
                    showIcon = true
                ).collectOnce(scope) {
                    callback(null)
                }
            }
            "tooManyDevices" -> {
                dialogResolver.hideLoading()
                callback(null)
                mainRouter.openPboError(
                    PboErrorType.MANY_DEVICES,
                    error.message
                )
            }
            "DownloadedVideoWatchForbidden" -> {
                dialogResolver.hideLoading()
                callback(null)
                mainRouter.openPboError(
                    PboErrorType.DOWNLOAD_DENIED
                )
            }
            "trialProhibited" -> {
                dialogResolver.hideLoading()
                // Waits for the user's choice on the error screen
                val result = suspendCoroutine { continuation ->
                    mainRouter.openPboError(PboErrorType.UNAVAILABLE_WITH_TRIAL, error.message) {
                        continuation.resume(it)
                    }
                }
                // Only an explicit Cancel from the error screen stops here. Any other result
                // continues into the purchase.
                if (result is PboErrorScreenResult.Cancel) {
                    callback(null)
                    return
                }

                // The listener key is the sku of a default SimpleSkuDetails serialized through
                // moshi. The product to buy travels separately in PurchaseParams as
                // error.details.productId.
                val skusDetails = SimpleSkuDetails().toSkuDetails(moshi)
                val productIdSkuDetailsMap = PurchaseParams("", error.details.productId, true)

                val productCode = skusDetails.sku
                // The listener is registered before the purchase starts, so a completion reported
                // during the purchase is not missed. On success it restarts playback for the same
                // video with the same callback.
                billingManager.addPurchaseListener(
                    productCode,
                    PurchaseResultListener(this, productCode, purchase, callback)
                )
                // This branch never calls callback itself. The callback is handed to
                // PurchaseResultListener, so it runs only when the listener fires.
                billingManager.billingStrategy.launchPurchase(
                    SimpleSkuDetails.EMPTY.toSkuDetails(moshi),
                    productIdSkuDetailsMap
                )
            }
            else -> {
                dialogResolver.hideLoading()
                createErrorDialog(msg = message).collectOnce(scope) {
                    callback(null)
                }
            }
        }
    }

    /**
     * Builds every error dialog in this class, and each one is cancelable. showIcon picks the icon
     * variant, and useAlternateTitle overrides any title passed in. For example, title = "X" with
     * useAlternateTitle = true still shows alternateTitle. A null negativeButton is passed on
     * unchanged.
     */
    internal fun createErrorDialog(
        title: String = defaultTitle,
        msg: String = defaultMessage,
        positiveBtn: String = defaultPositiveButton,
        negativeButton: String? = null,
        showIcon: Boolean = false,
        useAlternateTitle: Boolean = false
    ): Flow<TupleDialogResult> {
        return if (!showIcon) {
            dialogResolver.showDialog(
                message = msg,
                positive = positiveBtn,
                negative = negativeButton,
                title = if (useAlternateTitle) alternateTitle else title,
                isCancelable = true
            )
        } else {
            dialogResolver.showDialogWithIcon(
                message = msg,
                positive = positiveBtn,
                negative = negativeButton,
                title = if (useAlternateTitle) alternateTitle else title,
                isCancelable = true
            )
        }
    }

    private suspend fun forceLogout(
        contentAssets: ContentAssets?,
        title: String?,
        purchase: VideoPurchasesDTO
    ) {
        // The logout and the jump to the main screen happen only for a signed-in account. For
        // Account.EMPTY, only the auth screen is opened.
        if (accountManager.accountFlow.value != Account.EMPTY) {
            accountManager.logout()
            mainRouter.openMainScreen()
        }
        dialogResolver.hideLoading()
        // The Watch start carries the video's id, type, catalogue, title and assets into
        // authentication. clearStack = false keeps the screens below it.
        authRouter.openUnitedAuth(
            started = AuthStartedFrom.Watch(
                contentAssets?.toVideoAssets(),
                title,
                purchase.videoId,
                purchase.videoType,
                purchase.catalogueType
            ),
            clearStack = false
        )
    }

    companion object
}
