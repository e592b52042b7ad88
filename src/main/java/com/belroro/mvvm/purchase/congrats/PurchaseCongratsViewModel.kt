package com.belroro.mvvm.purchase.congrats

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.observeResult
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.mvvm.settings.help.support.SupportFlow
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseCongratsViewModel @Inject constructor(
    val resourceReader: ResourceReader,
    private val billingManager: BillingManager,
    private val mainRouter: MainRouter,
    private val unleashRepository: UnleashRepository,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val settingsRouter: SettingsRouter,
    private val contentRepository: ContentRepository,
    private val playBackHelper: PlayBackHelper,
    deviceRepository: DeviceRepository,
) : BaseViewModel() {

    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child from cancelling other work started on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val flowItemsLiveData = MutableSafeLiveData(flowItems)
    /**
     * Starts on the fourth and last entry, so flowItems must keep at least four items or this
     * throws at construction.
     */
    val selectedItemLiveData = MutableSafeLiveData(flowItems[3])
    val titleLiveData = MutableSafeLiveData("")
    val subtitleLiveData = MutableSafeLiveData("")
    val messageLiveData = MutableSafeLiveData("")
    val loadingLiveData = MutableSafeLiveData(false)

    private var exitAction = OnExitAction.BACK

    /**
     * Placeholder until real flow data is set; onExit before that passes the EMPTY product and
     * tariff on.
     */
    private var flowData: PurchaseCongratsFlowData = PurchaseCongratsFlow.AuthFlow(Product.EMPTY, ProductTariff.EMPTY, OnExitAction.BACK)

    val isPhone: Boolean = deviceRepository.getDeviceType() == DeviceType.PHONE

    fun onExit() {

        // Only OPEN_FTU skips the PIN check; every other exit action goes through checkPinCode.
        if (exitAction == OnExitAction.OPEN_FTU) {
            if (unleashRepository.isFtuEnabled()) {
                mainRouter.openFtu(flowData.product, flowData.tariff, 0L)
            } else {
                mainRouter.openMain(null, null)
            }
        } else {
            checkPinCode()
        }
    }


    private fun checkPinCode() {

        // A null value counts as not blocked, so the PIN check runs.
        if (accountManager.pinBlocked.value == true) {
            dialogResolver.showTupleDialog(
                    title = resourceReader.getString(2131951658),
                    message = resourceReader.getString(2131951656),
                    positive = resourceReader.getString(2131951659, *emptyArray<Any>()),
                    negative = resourceReader.getString(2131951657),
                    showSupportButton = true,
                    rawId = 2131230883
            ).observeResult { result ->
                viewModelScope.launch(Dispatchers.Main) {
                    // -1: positive button
                    if (result.which == -1) {
                        accountManager.resetPinBlock()
                        // Re-runs the check after the reset so the user now reaches the PIN prompt
                        // instead of the blocked dialog.
                        checkPinCode()
                    }

                    // -3: neutral button, opens support
                    if (result.which == -3) {
                        // Closes the blocked dialog before support opens on top.
                        dialogResolver.dismiss()
                        settingsRouter.openSupport(
                                OpenSupportSubject.AUTH,
                                SupportFlow.WithRestartApp,
                                false
                        )
                    }
                }
            }

        } else {
            accountManager.checkPinCode(true, onSuccess = {
                viewModelScope.launch(Dispatchers.IO) {
                    if (exitAction == OnExitAction.PLAY_VIDEO) {
                        dialogResolver.showLoading()
                        scope.launch {
                            val contentId = flowData.contentId
                            val videoType = flowData.videoType
                            val catalogueType = flowData.catalogueType
                            // The access check runs on the IO dispatcher; playback below is
                            // started back on Main.
                            val result = contentRepository.checkAccess(contentId, videoType)

                            if (result.isError()) {
                                // On an access error the loading dialog is closed and no player is
                                // opened.
                                dialogResolver.dismiss()
                            } else {
                                withContext(Dispatchers.Main) {
                                    playBackHelper.startPlayback(
                                            videoType,
                                            contentId,
                                            catalogueType,
                                            purchaseIds = listOf(flowData.product.id)
                                    ) {
                                        // The loading dialog is closed in the playback callback;
                                        // the player opens only for a non-null result.
                                        dialogResolver.dismiss()
                                        it?.let { mainRouter.openPlayer(it) }
                                    }
                                }
                            }
                            // Runs after either branch, so main opens whether or not access was
                            // granted.
                            mainRouter.openMain(null, null)
                        }
                    } else {
                        mainRouter.back()
                    }
                }
            }, onError = {
                mainRouter.back()
            })
        }
    }

    companion object {

        /**
         * The default locale is read once when the class loads; later locale changes are not
         * picked up.
         */
        @SuppressLint("ConstantLocale")
        internal val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        val flowItems = listOf(
            AuthFlowItem(icon = 2131231226),
            AuthFlowItem(icon = 2131231227),
            AuthFlowItem(icon = 2131231228),
            AuthFlowItem(icon = 2131231225)
        )
    }
}
