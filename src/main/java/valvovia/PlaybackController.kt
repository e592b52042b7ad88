/*
 * Decides what happens when a video is requested for playback or download. It asks the access
 * check for a status and turns it into a dialog, a restriction screen, a purchase screen, an auth
 * start, a purchase launch or a retry. startPlayback shows the loading indicator and launches the
 * work. resolveAccess handles granted access and AccessError reasons itself and passes every other
 * status to handlePlaybackResult. Dialogs come from buildErrorDialog, whose Flow of button presses
 * is collected once; most paths hide the loading indicator and call the caller's completion with
 * null, while the trial purchase path leaves completion to a later run.
 */
package valvovia

import com.belroro.repositories.models.VideoType

import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.AccountManager as AuthRepository2
import com.belroro.managers.auth.AccountManager as AuthRepository2Impl
import com.belroro.managers.billing.BillingManager as PaymentRequestStore
import com.belroro.managers.billing.PurchaseListener
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
import java.util.Date

import com.belroro.repositories.downloads.DownloadRepository
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.AttemptCounter
import com.belroro.R
import com.belroro.compose.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.errors.pbo.PboErrorScreenResult as RestrictionResult
import com.belroro.compose.errors.pbo.PboErrorType as PlaybackRestriction
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectOnce
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository as ContentRepository3
import com.belroro.repositories.models.ContentAssets as PlayerBackground
import com.belroro.repositories.models.Product as Offer
import com.belroro.repositories.models.ProductGroups as LicenseGroup
import com.belroro.repositories.models.toCatalogueType
import com.belroro.repositories.models.toVideoAssets
import com.belroro.repositories.source.network.api.CatalogueType as MediaType
import com.belroro.utils.CurrentActivityHelper as ActivityProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valvovia.ClickTarget as DialogAction
import valvovia.DownloadStatus2 as AccessResult
import valvovia.TrialProhibited as TrialUnavailable

/**
 * Every entry point funnels into resolveAccess. The class keeps no mutable state besides its
 * coroutine scope, so each request carries its own flags and completion through the calls.
 */
class PlaybackController(val config: PlaybackRepository, val eventBus: BillingRepository, val playbackSource: PaymentRequestStore, val dialogs: DialogResolver, val navigator: TabNavigator, val resources: BillingRepository2, val activityProvider: ActivityProvider, val downloadRepository: ContentRepository3, val playerState: AuthRepository2, val sessionStore: AccountManager, val analytics: DownloadRepository, val eventSink: ViewStateHandler, val streamLoader: SuspendedRetryController) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and its other jobs; nothing
     * in this class cancels the scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
    /**
     * Default dialog title; buildErrorDialog replaces it with downloadErrorTitle whenever
     * isDownload is true, whatever title was passed.
     */
    val errorTitle: String
    val downloadErrorTitle: String
    /**
     * Fallback text used when a non-download status carries no message, as the buildErrorDialog
     * default, and for the nothing-to-buy purchase case.
     */
    val defaultErrorMessage: String
    val okLabel: String
    /**
     * purchaseLabel and closeLabel are only used by the purchase prompt shown inside
     * PlayerActivity.
     */
    val purchaseLabel: String
    val closeLabel: String

    init {
        // The cast requires the resources object to also be a ResourceProvider; otherwise
        // construction throws ClassCastException. Strings are read once here, so they do not
        // follow later locale changes made on this instance.
        val strings = resources as ResourceProvider
        errorTitle = strings.getString(R.string.error_play_video_title)
        downloadErrorTitle = strings.getString(R.string.error_play_download_video_title)
        defaultErrorMessage = strings.getString(R.string.error_default_message_pbo)
        okLabel = strings.getString(R.string.dialog_default_ok)
        purchaseLabel = strings.getString(R.string.dialog_default_purchase)
        closeLabel = strings.getString(R.string.dialog_default_close)
    }

    /**
     * Starts the sign-in path for watching. bg is null when background is null, the loading
     * indicator is hidden, and an AuthStartedFrom.Watch built from the arguments goes to eventSink
     * with false. Callers pass inlineHint as filename and contentId as size.
     */
    suspend fun sendPlaybackEvent(
        background: PlayerBackground?,
        filename: String?,
        size: Long,
        eventType: VideoType,
        mediaType: MediaType,
    ) {
        val bg = background?.toVideoAssets()
        val authRepository = playerState as AuthRepository2Impl
        // A signed-in account is logged out, and the main tab shown, before the auth screen opens
        if (authRepository.account.value != Account.EMPTY) {
            authRepository.logout()
            navigator.showGeneralTab()
        }
        dialogs.hideLoading()
        eventSink.publishDelta(AuthStartedFrom.Watch(bg, filename, size, eventType, mediaType), false)
    }

    /**
     * Creates a fresh AttemptCounter for each call, so no counter is shared between calls. It runs
     * StreamPreparer on the IO dispatcher and returns whatever its run yields.
     */
    suspend fun prepareStream(contentType: VideoType, contentId: Long): Any? {
        val attempts = AttemptCounter()
        return withContext(Dispatchers.IO) { StreamPreparer(attempts, this@PlaybackController, contentType, contentId).run() }
    }

    /**
     * Returns at once; the work runs in scope. isDownload goes to the access check and also picks
     * the fallback message, while notifyOnError and forceErrorDialog decide whether failures show
     * dialogs. completion receives null once the flow ends.
     */
    fun startPlayback(
        contentType: VideoType,
        contentId: Long,
        log: Boolean = true,
        notifyOnError: Boolean = true,
        background: PlayerBackground? = null,
        inlineHint: String? = null,
        reason: List<Any> = emptyList(),
        isDownload: Boolean = false,
        forceErrorDialog: Boolean = true,
        completion: (Any?) -> Unit,
    ) {
        // The indicator is shown only when log is true, but later steps hide it unconditionally,
        // which is harmless when it was never shown.
        if (log) dialogs.showLoading()
        // Main overrides the scope's IO dispatcher, so the dialogs and navigation below run on the
        // main thread while checkAccess suspends.
        scope.launch(Dispatchers.Main) {
            val access = config.checkAccess(contentType, contentId, isDownload)
            resolveAccess(access.result, notifyOnError, background, inlineHint, completion, isDownload, contentId, contentType, access.mediaType, forceErrorDialog)
        }
    }

    /**
     * Maps every non-granted, non-AccessError status to its UI. The return value is Unit except in
     * the trial branch, which returns the purchase launch result.
     */
    suspend fun handlePlaybackResult(
        status: AccessResult,
        errorMessage: String,
        notifyOnError: Boolean,
        background: PlayerBackground?,
        inlineHint: String?,
        completion: (Any?) -> Unit,
        contentId: Long,
        contentType: VideoType,
        mediaType: MediaType,
        forceErrorDialog: Boolean,
    ): Any? {
        // With notifyOnError false, no status-specific handling happens. forceErrorDialog alone
        // decides between a generic dialog with errorMessage and an immediate completion.
        if (!notifyOnError) {
            dialogs.hideLoading()
            if (forceErrorDialog) {
                buildErrorDialog(message = errorMessage).collectOnce(scope) { completion(null) }
            } else {
                completion(null)
            }
            return Unit
        }
        when (status) {
            is FreeMediaAccess -> {
                dialogs.hideLoading()
                // Same auth path as AccessGranted in resolveAccess, with the loading indicator
                // already hidden.
                sendPlaybackEvent(background, inlineHint, contentId, contentType, mediaType)
                completion(null)
            }

            is DownloadUnavailable -> {
                dialogs.hideLoading()
                val strings = resources as ResourceProvider
                // Support opens the support tab with the VIDEO subject before completion runs;
                // Close or a dismissal just completes.
                buildErrorDialog(
                    strings.getString(R.string.pbo_error_title_download),
                    strings.getString(R.string.pbo_error_desc_try_later),
                    PositiveDialogButton(strings.getString(R.string.pbo_btn_action_to_support), DialogAction.Support),
                    Neutral(strings.getString(R.string.pbo_btn_action_close), DialogAction.Close),
                    withIcon = true,
                ).collectOnce(scope) { action ->
                    if (action == DialogAction.Support) navigator.showTabWithOptions(OpenSupportSubject.VIDEO)
                    completion(null)
                }
            }

            is DownloadRejected -> {
                dialogs.hideLoading()
                val strings = resources as ResourceProvider
                buildErrorDialog(
                    strings.getString(R.string.pbo_error_title_download),
                    strings.getString(R.string.pbo_error_desc_download_rejected),
                    PositiveDialogButton(strings.getString(R.string.dialog_default_close), DialogAction.Close),
                    withIcon = true,
                ).collectOnce(scope) { completion(null) }
            }

            is TooManyDownloads -> {
                dialogs.hideLoading()
                val strings = resources as ResourceProvider
                buildErrorDialog(
                    strings.getString(R.string.pbo_error_title_download),
                    strings.getString(R.string.pbo_error_desc_many_downloads),
                    PositiveDialogButton(strings.getString(R.string.dialog_default_close), DialogAction.Close),
                    withIcon = true,
                ).collectOnce(scope) { completion(null) }
            }

            is BindDenied -> {
                dialogs.hideLoading()
                val strings = resources as ResourceProvider
                val title = strings.getString(R.string.pbo_error_title_bind_denied)
                // A null BindDenied message becomes an empty dialog text under the bind-denied
                // title.
                val message = status.message
                buildErrorDialog(
                    title,
                    message ?: "",
                    PositiveDialogButton(strings.getString(R.string.dialog_default_close), DialogAction.Close),
                    withIcon = true,
                ).collectOnce(scope) { completion(null) }
            }

            is TooManyDevices -> {
                dialogs.hideLoading()
                // Here completion runs before the restriction screen is pushed, and the screen's
                // outcome is not awaited. The same order holds for DownloadForbidden and
                // NotEnoughStreams.
                completion(null)
                val restriction = PlaybackRestriction.MANY_DEVICES
                val message = status.message
                navigator.pushScreenOnce(restriction, message ?: "")
            }

            is DownloadForbidden -> {
                dialogs.hideLoading()
                completion(null)
                navigator.pushScreenOnce(PlaybackRestriction.DOWNLOAD_DENIED)
            }

            is NotEnoughStreams -> {
                dialogs.hideLoading()
                completion(null)
                val restriction = PlaybackRestriction.FEW_STREAMS
                val message = status.message
                navigator.pushScreenOnce(restriction, message ?: "")
            }

            is TrialUnavailable -> {
                dialogs.hideLoading()
                val restriction = PlaybackRestriction.UNAVAILABLE_WITH_TRIAL
                val message = status.message ?: ""
                // Suspends until the restriction screen reports its result through the callback. A
                // continuation may be resumed only once, so a second callback would throw
                // IllegalStateException.
                val result = suspendCoroutine<RestrictionResult> { continuation ->
                    navigator.pushScreenOnce(restriction, message) { continuation.resume(it) }
                }
                // Cancel ends the flow here; any other result goes on to launch the purchase.
                if (result is RestrictionResult.Cancel) {
                    completion(null)
                    return Unit
                }
                // Each payment result restarts the whole flow through startPlayback with default
                // flags and the same completion, so completion is called by that later run.
                // The listener is keyed by the sku of the details the purchase is launched with.
                val paymentSku = SimpleSkuDetails.emptySku
                playbackSource.addPurchaseListener(paymentSku.sku, object : PurchaseListener {
                    override fun onPurchaseResult(sku: String, success: Boolean, cancelled: Boolean, fullPriceSuccess: Boolean, grantedTill: Date?) {
                        startPlayback(contentType, contentId, completion = completion)
                    }
                })
                // A missing offer id is sent as 0. The trial is not available, so the full cost is bought.
                return playbackSource.billingStrategy.launchPurchase(paymentSku, PurchaseParams("", status.productId ?: 0L, true))
            }

            is PurchaseRequired -> {
                // Content types without a catalogue type skip the metadata lookup. That leaves
                // licenses empty, so the url-based product query is used instead.
                val licenseKey = contentType.toCatalogueType()
                val groups: List<LicenseGroup> = if (licenseKey != null) {
                    downloadRepository.getVideoMeta(contentId, licenseKey).data.products
                } else {
                    emptyList()
                }
                // Example: groups with productIds [1, 2] and [3] give licenses [1, 2, 3], which
                // are queried as "1", "2", "3".
                val licenses = groups.flatMap { it.productIds }
                val offersResult = if (licenses.isEmpty()) {
                    eventBus.getSuitableProducts(status.url ?: "")
                } else {
                    eventBus.getAllProductsByIds(licenses.map { it.toString() })
                }
                // The loading indicator stays visible through both lookups and is hidden only
                // after they return.
                dialogs.hideLoading()
                val response = offersResult.data
                // Licenses without offers, an explicit id list or an offer without prices mean the license has run out
                val licenseExpired = if (response.count == 0 && response.results.isEmpty() && !licenses.isEmpty()) {
                    true
                } else if ((status.url ?: "").contains("?ids=", ignoreCase = true)) {
                    true
                } else {
                    response.results.any { it.tariffs.isEmpty() }
                }
                // Holds only for a successful but empty answer to the url query, when no licenses
                // were found.
                val nothingToBuy = response.count == 0 && response.results.isEmpty() && licenses.isEmpty() && !offersResult.hasError()
                // Order matters: licenseExpired is checked before hasError. An empty, failed
                // lookup with licenses present therefore shows the expired dialog rather than
                // errorMessage.
                if (licenseExpired) {
                    val strings = resources as ResourceProvider
                    buildErrorDialog(
                        strings.getString(R.string.error_default_message_license_expired_title),
                        strings.getString(R.string.error_default_message_license_expired_text),
                        PositiveDialogButton(strings.getString(R.string.dialog_default_close), DialogAction.Close),
                        withIcon = true,
                    ).collectOnce(scope) { completion(null) }
                } else if (offersResult.hasError()) {
                    buildErrorDialog(message = errorMessage).collectOnce(scope) { completion(null) }
                } else if (nothingToBuy) {
                    buildErrorDialog(message = defaultErrorMessage).collectOnce(scope) { completion(null) }
                } else {
                    // Each result is converted together with the groups; the list goes into the
                    // purchase screen state.
                    val offers = response.results.map { Offer.getBannerText(it, groups) }
                    // Inside the player, a confirmation dialog comes first; anywhere else the
                    // purchase screen opens directly after completion.
                    if (activityProvider.getCurrentActivity() is PlayerActivity) {
                        val message = status.message ?: ""
                        val positive = PositiveDialogButton(purchaseLabel)
                        val negative = NegativeDialogButton(closeLabel, DialogAction.Close)
                        // completion runs before navigation. Only the press mapped to Close skips
                        // the purchase screen.
                        dialogs.showDialog(message = message, positive = positive.text, title = errorTitle, negative = negative.text, isCancelable = true).map { it.toAction(positive, negative, null) }.collectOnce(scope) { action ->
                            completion(null)
                            if (action != DialogAction.Close) {
                                navigator.pushPlayerScreen(PurchaseProductInitState.Watch(offers, inlineHint ?: "", background?.vContent, contentId, contentType, mediaType))
                            }
                        }
                    } else {
                        completion(null)
                        val backgroundId = background?.vContent
                        val hint = inlineHint ?: ""
                        navigator.pushPlayerScreen(PurchaseProductInitState.Watch(offers, hint, backgroundId, contentId, contentType, mediaType))
                    }
                }
            }

            is ConfirmationRequired -> {
                dialogs.hideLoading()
                // A missing item id becomes 0 and a missing message an empty string. execute
                // suspends until the confirmation outcome is known.
                val itemId = status.itemId ?: 0L
                val message = status.message ?: ""
                val result = streamLoader.execute(itemId, message)
                if (result == ConfirmationAccepted) {
                    // Acceptance starts a fresh run with default flags. The original completion is
                    // not called on this path; the retry's own completion only hides the loading
                    // indicator.
                    retryPlayback(contentType, contentId, background, inlineHint)
                } else {
                    completion(null)
                }
            }

            else -> {
                // Any other status falls back to the generic dialog with the resolved
                // errorMessage.
                dialogs.hideLoading()
                buildErrorDialog(message = errorMessage).collectOnce(scope) { completion(null) }
            }
        }
        // Every branch except the trial purchase reaches this return.
        return Unit
    }

    /**
     * Resolves the message, then routes the status: granted access starts the auth path,
     * AccessError is handled here, and anything else goes to handlePlaybackResult. notifyOnError
     * false in the AccessError path completes without any dialog, whatever forceErrorDialog says.
     */
    suspend fun resolveAccess(
        status: AccessResult,
        notifyOnError: Boolean,
        background: PlayerBackground?,
        inlineHint: String?,
        completion: (Any?) -> Unit,
        isDownload: Boolean,
        contentId: Long,
        contentType: VideoType,
        mediaType: MediaType,
        forceErrorDialog: Boolean,
    ): Any? {
        var message = status.message
        if (message == null) {
            // Example: with a null status message and isDownload true, the try-later text is used,
            // and the later dialog also takes downloadErrorTitle.
            message = if (isDownload) (resources as ResourceProvider).getString(R.string.pbo_error_desc_try_later) else defaultErrorMessage
        }
        // Equality, not a type check, so this matches only when status equals the AccessGranted
        // value.
        if (status == AccessGranted) {
            sendPlaybackEvent(background, inlineHint, contentId, contentType, mediaType)
            completion(null)
        } else if (status !is AccessError) {
            return handlePlaybackResult(status, message, notifyOnError, background, inlineHint, completion, contentId, contentType, mediaType, forceErrorDialog)
        } else {
            val reason = status.reason
            // BlockedReason and SuspendedReason get an icon dialog with a support button; every
            // other reason gets a plain dialog with OK.
            if (reason !is BlockedReason && reason !is SuspendedReason) {
                dialogs.hideLoading()
                if (notifyOnError) {
                    buildErrorDialog(message = message, isDownload = isDownload).collectOnce(scope) { completion(null) }
                } else {
                    completion(null)
                }
            } else {
                dialogs.hideLoading()
                if (notifyOnError) {
                    val strings = resources as ResourceProvider
                    val positive = PositiveDialogButton(strings.getString(R.string.pbo_btn_close), DialogAction.Close)
                    val neutral = Neutral(strings.getString(R.string.pbo_btn_action_to_support), DialogAction.Support)
                    buildErrorDialog(message = message, positive = positive, neutral = neutral, withIcon = true, isDownload = isDownload).collectOnce(scope) { action ->
                        if (action == DialogAction.Support) navigator.showTabWithOptions(OpenSupportSubject.VIDEO)
                        completion(null)
                    }
                } else {
                    completion(null)
                }
            }
        }
        return Unit
    }

    /**
     * Restarts the whole flow with defaults: loading shown, errors notified, forceErrorDialog true
     * and isDownload false. The completion only hides the loading indicator.
     */
    fun retryPlayback(contentType: VideoType, contentId: Long, background: PlayerBackground?, inlineHint: String?) {
        startPlayback(contentType, contentId, background = background, inlineHint = inlineHint) { dialogs.hideLoading() }
    }

    /**
     * Returns a Flow of the pressed button's action for callers to collect once. Defaults give the
     * standard title, the default message and a single OK button.
     */
    fun buildErrorDialog(
        title: String = errorTitle,
        message: String = defaultErrorMessage,
        positive: PositiveDialogButton = PositiveDialogButton(okLabel),
        neutral: Neutral? = null,
        withIcon: Boolean = false,
        isDownload: Boolean = false,
    ): Flow<DialogAction> {
        // isDownload overrides any title passed in, including custom ones.
        val shownTitle = if (isDownload) downloadErrorTitle else title
        if (!withIcon) {
            // negative is always null here, so only positive or neutral presses map to their
            // actions; anything else becomes Undefined.
            return dialogs.showDialog(message = message, positive = positive.text, title = shownTitle, neutral = neutral?.text, isCancelable = true).map { it.toAction(positive, null, neutral) }
        }
        // Same dialog as above, with an icon resource added.
        return dialogs.showDialogWithIcon(message = message, positive = positive.text, title = shownTitle, neutral = neutral?.text, icon = 2131230932, isCancelable = true).map { it.toAction(positive, null, neutral) }
    }
}

/**
 * The dialog reports the pressed button's id (DialogInterface.BUTTON_*), which equals the id of
 * the matching button (-1 positive, -2 negative, -3 neutral). A cancelled dialog or a button
 * that was not shown gives Undefined.
 */
private fun TupleDialogResult.toAction(positive: PositiveDialogButton, negative: NegativeDialogButton?, neutral: Neutral?): DialogAction =
    listOfNotNull<DialogButton>(positive, negative, neutral).firstOrNull { it.id == buttonId }?.name ?: DialogAction.Undefined
