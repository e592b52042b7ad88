/*
 * Drives the screen shown after a purchase and decides where the user goes when leaving it. A call
 * to onExit either goes straight to the purchase or main screen, or runs a PIN-code check first.
 * That check may show a retry dialog while authorization is still running, open the PIN-code
 * screen and wait for its result on a channel, or start playback of the bought content. The code
 * reads exitAction and flowData when onExit runs, so both must be set before then. LiveData fields
 * hold screen state and start empty, with the last of the four flow items selected.
 */
package com.belroro.mvvm.purchase.congrats

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.CheckReason
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.DeviceType
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.widget.headers.flow.AuthFlowItem
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies are injected. The PIN-code channel is shared under a named qualifier, so the PIN
 * screen's dismiss result reaches this view model.
 */
class PurchaseCongratsViewModel @Inject constructor(
    val resourceReader: ResourceReader,
    internal val billingManager: BillingManager,
    private val mainRouter: MainRouter,
    private val unleashRepository: UnleashRepository,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val settingsRouter: SettingsRouter,
    private val contentRepository: ContentRepository,
    private val playBackHelper: PlayBackHelper,
    deviceRepository: DeviceRepository,
    @param:Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY) private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>,
) : BaseViewModel() {

    /**
     * Under a SupervisorJob, a failure in one coroutine started on scope does not cancel the
     * others.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val flowItemsLiveData = MutableSafeLiveData(flowItems)
    /**
     * flowItems holds four entries, so index 3 selects the last one.
     */
    val selectedItemLiveData = MutableSafeLiveData(flowItems[3])
    val titleLiveData = MutableSafeLiveData("")
    val subtitleLiveData = MutableSafeLiveData("")
    val messageLiveData = MutableSafeLiveData("")
    val loadingLiveData = MutableSafeLiveData(false)

    /**
     * Only OPEN_FTU and PLAY_VIDEO are checked by name. Every other value, BACK included, takes
     * the PIN path and then closes the router.
     */
    internal var exitAction = OnExitAction.BACK

    /**
     * This default has empty product and tariff. PLAY_VIDEO reads its content id and product id,
     * so real data must be assigned before onExit.
     */
    internal var flowData: PurchaseCongratsFlowData = PurchaseCongratsFlow.AuthFlow(Product.EMPTY, ProductTariff.EMPTY, OnExitAction.BACK)

    /**
     * Evaluated once at construction, so the device type is not read again later.
     */
    val isPhone: Boolean = deviceRepository.getDeviceType() == DeviceType.PHONE

    fun onExit() {

        // OPEN_FTU skips the PIN check entirely. The feature flag then chooses between the
        // purchase screen and the main screen.
        if (exitAction == OnExitAction.OPEN_FTU) {
            if (unleashRepository.isFtuEnabled()) {
                mainRouter.openPurchaseScreen()
            } else {
                mainRouter.openMainScreen()
            }
        } else {
            checkPinCode()
        }
    }


    private fun checkPinCode() {

        // While authorization is still in progress, a retry dialog comes before the PIN check.
        if (accountManager.isAuthorizingFlow.value) {
            // Any button other than positive or neutral, including negative or a cancel, matches
            // neither check below. In that case nothing follows and the user stays on this screen.
            dialogResolver.showDialogWithIcon(
                    title = resourceReader.getString(2131951658),
                    message = resourceReader.getString(2131951656),
                    positive = resourceReader.getString(2131951659, *emptyArray<Any>()),
                    negative = resourceReader.getString(2131951657),
                    neutral = resourceReader.getString(R.string.common_contact_support),
                    icon = 2131230883, isCancelable = true
            ).collectOnce(viewModelScope) { result ->
                viewModelScope.launch(Dispatchers.Main) {
                    // -1: positive button
                    if (result.buttonId == -1) {
                        accountManager.checkPinCodeState(CheckReason.NotSpecified)
                        // Re-runs the check after the PIN state is reloaded, so the user reaches the
                        // PIN prompt once authorization is over.
                        checkPinCode()
                    }

                    // -3: neutral button, opens support
                    if (result.buttonId == -3) {
                        dialogResolver.dismiss()
                        mainRouter.openSupport(
                                OpenSupportSubject.AUTH,
                                SupportFlow.WithRestartApp,
                                false
                        )
                    }
                }
            }

        } else {
            // requestInput is true here, so an UNDEFINED PIN state opens the PIN-code screen. A
            // non-positive dismissal ends in mainRouter.close().
            checkPinCode(true, onSuccess = {
                viewModelScope.launch(Dispatchers.IO) {
                    if (exitAction == OnExitAction.PLAY_VIDEO) {
                        // The loading dialog stays open until a lookup error or the playback
                        // callback dismisses it.
                        dialogResolver.showLoading()
                        // This runs on the IO scope of this class, not on viewModelScope.
                        scope.launch {
                            // flowData is read when this coroutine runs, not when onExit was
                            // called.
                            val contentId = flowData.contentId
                            val videoType = flowData.videoType
                            val catalogueType = flowData.catalogueType
                            // The content lookup runs on the IO dispatcher; playback below is
                            // started back on Main.
                            val result = contentRepository.getVideoMeta(contentId, catalogueType)

                            if (result.hasError()) {
                                // On a lookup error the loading dialog is closed and no player is
                                // opened.
                                dialogResolver.dismiss()
                            } else {
                                withContext(Dispatchers.Main) {
                                    // The callback dismisses loading and opens playback only when
                                    // it gets a non-null value. With null, only the dialog is
                                    // closed.
                                    playBackHelper.playEntity(
                                            videoType,
                                            contentId,
                                            catalogueType,
                                            productIds = listOf(flowData.product.id)
                                    ) {
                                        dialogResolver.dismiss()
                                        it?.let { mainRouter.openPlayback(it) }
                                    }
                                }
                            }
                            // Runs after either branch, so main opens whether or not the content
                            // was found.
                            mainRouter.openMainScreen()
                        }
                    } else {
                        // Any non-PLAY_VIDEO action closes the router after a successful or
                        // skipped PIN check.
                        mainRouter.close()
                    }
                }
            }, onError = {
                mainRouter.close()
            })
        }
    }

    /**
     * With no PIN state set up yet (UNDEFINED), the PIN-code screen opens first and [onSuccess]
     * runs once it is closed with the positive button, [onError] otherwise; with any other state
     * [onSuccess] runs at once. [requestInput] only says the screen may ask for input.
     */
    private fun checkPinCode(requestInput: Boolean, onSuccess: () -> Unit, onError: () -> Unit) {
        if (requestInput && accountManager.pinCodeStatus == PinCodeStatus.UNDEFINED) {
            // The listener is attached before the screen is opened. Any dismissal other than
            // DISMISS_POSITIVE counts as an error.
            pinCodeDialogResultChannel.receiveAsFlow().collectOnce(viewModelScope) { dismiss ->
                if (dismiss == PinDialogDismiss.DISMISS_POSITIVE) onSuccess() else onError()
            }
            mainRouter.openPinCodeStatus(accountManager.pinCodeStatus, false, "/")
        } else {
            // Reached when requestInput is false or the PIN state is already anything other than
            // UNDEFINED.
            onSuccess()
        }
    }

    companion object {

        /**
         * The default locale is captured once, when the companion is initialized. For example, day
         * 5 of month 3 prints as 05.03 followed by the four-digit year.
         */
        @SuppressLint("ConstantLocale")
        internal val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        /**
         * The selected item starts at index 3 of this list, so its order decides which icon is
         * selected first.
         */
        val flowItems = listOf(
            AuthFlowItem(icon = 2131231226),
            AuthFlowItem(icon = 2131231227),
            AuthFlowItem(icon = 2131231228),
            AuthFlowItem(icon = 2131231225)
        )
    }
}
