/*
 * Drives the splash screen. On creation it starts a five-second timer that hides the progress
 * indicator. On the IO dispatcher it launches account sync, onboarding loading, advertising info
 * and toggle refresh in parallel. After a fixed four-second wait and the account sync, it either
 * calls start() itself or leaves the proxy screen up until start() is called from outside. start()
 * waits for advertising and toggles, refreshes the catalogue resolver, then routes to the
 * authorized flow, to onboarding with subscription products, or to a loading error. The lateinit
 * Deferred fields are shared between init and start(), so start() must not run before the init
 * coroutine has assigned them.
 */
package com.belroro.compose.splash

import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.CheckReason
import com.belroro.repositories.Result
import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.galvenor.GalveNorRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.utils.DeeplinkHandler
import com.belroro.utils.ResourceReader
import com.belroro.utils.RootedDeviceHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies every dependency; the channel is the one bound under the pin-code dialog qualifier
 * and delivers the dismissals collected in proceedAfterAuth.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val commonSettingsRepository: CommonSettingsRepository,
    private val commonRepository: CommonRepository,
    private val billingRepository: BillingRepository,
    private val accountManager: AccountManager,
    private val showCasesRepository: ShowCasesRepository,
    private val rootedDeviceHelper: RootedDeviceHelper,
    private val advertisingRepository: AdvertisingRepository,
    private val unleashRepository: UnleashRepository,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val galveNorRepository: GalveNorRepository,
    private val deeplinkHandler: DeeplinkHandler,
    private val catalogueScreensResolver: CatalogueScreensResolver,
    @param:Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY) private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>,
) : BaseViewModel() {

    /**
     * Starts from SplashScreenState.DEFAULT; the timer changes only progressVisibility, while init
     * and start() change only isProxy.
     */
    private val mutableState = MutableStateFlow(SplashScreenState.DEFAULT)
    val state = mutableState.asStateFlow()

    /**
     * Assigned inside the init coroutine; reading any of these before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var awaitSyncAccount: Deferred<Unit>
    private lateinit var awaitOnBoarding: Deferred<Result<List<OnBoarding>>>
    private lateinit var awaitAdvertisingId: Deferred<Unit>
    private lateinit var awaitUnleashSync: Deferred<Unit>

    /**
     * Shows the loading progress for
     * 5 seconds at most.
     */
    private val bootDelayTimer = object : CountDownTimer(5 * 1000L, 5 * 1000L) {
        // The tick interval equals the total duration, so only the finish callback does any work.
        override fun onTick(time: Long) {}
        // Runs once after 5000 ms and only clears the progress flag; navigation does not depend on
        // this timer.
        override fun onFinish() {
            mutableState.update {
                it.copy(progressVisibility = false)
            }
        }
    }

    init {
        // Started before the coroutine, so the five-second cap counts from ViewModel creation.
        bootDelayTimer.start()

        viewModelScope.launch(Dispatchers.IO) {
            rootedDeviceHelper.isBlocked()

            // The four jobs are children of this IO coroutine, so they run concurrently and are
            // cancelled together with viewModelScope.
            awaitSyncAccount = async {
                accountManager.syncAccounts()
            }
            awaitOnBoarding = async {
                commonRepository.getOnBoarding()
            }
            awaitAdvertisingId = async {
                advertisingRepository.loadAdvertisingInfo()
            }
            awaitUnleashSync = async {
                unleashRepository.refreshToggles()
            }

            awaitSyncAccount.start()
            awaitOnBoarding.start()
            awaitAdvertisingId.start()
            awaitUnleashSync.start()

            // No decision is made earlier than 4 s after launch, whatever the job timings; the
            // timer keeps progress visible until 5 s.
            delay(4000L)

            // Only the account sync is awaited here, because both branches below and start() read
            // the synced account state.
            awaitSyncAccount.await()

            if (commonSettingsRepository.isOnboardingShowed()) {
                // If onBoarding already shown we'll navigate to the main screen without any loading
                start()
            } else {
                // Otherwise the unlock state decides whether the proxy screen stays
                val result = showCasesRepository.checkForProxy()
                // The data value is used as a Boolean: true keeps the proxy screen visible, and
                // nothing here calls start() in that case.
                val unlocked = result.data

                mutableState.update {
                    it.copy(isProxy = unlocked)
                }

                if (!unlocked) {
                    start()
                }
            }
        }
    }

    /**
     * Public so it can be invoked once the proxy screen is left; it is also called from the init
     * coroutine on the IO dispatcher.
     */
    fun start() {
        mutableState.update {
            it.copy(isProxy = false)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The account counts as authorized when the flow holds anything other than
            // Account.EMPTY, read after the sync has finished.
            val isAuthorized = accountManager.accountFlow.value != Account.EMPTY
            if (isAuthorized) {
                galveNorRepository.trackAuthorizedCustomerOpenApp(
                    accountId = accountManager.accountFlow.value.tokenInfo.billingId
                )
            }

            //Wait for advertisingId
            awaitAdvertisingId.await()
            //Wait for unleashSignal
            awaitUnleashSync.await()

            // Here we are safety to carry on a catalogue to other screens
            catalogueScreensResolver.refresh()

            // Example: an authorized user who never saw onboarding still takes the first branch,
            // so onboarding is shown only to unauthorized first-time users.
            if (isAuthorized || commonSettingsRepository.isOnboardingShowed()) {
                withContext(Dispatchers.Main) {
                    proceedAfterAuth(this@SplashViewModel)
                }
            } else {
                // Here we can make sure that onBoarding isn't shown yet so we'll await config
                val awaitProducts = async { billingRepository.getProducts(LicenseType.SUBSCRIPTION) }

                val result = awaitOnBoarding.await()

                withContext(Dispatchers.Main) {
                    if (result.hasError()) {
                        mainRouter.showLoadingError()
                    } else {
                        // Destructuring takes the first component of the products result, whose
                        // results list is passed on to the onboarding screen.
                        val (price) = awaitProducts.await()
                        val productResults = price.results

                        mainRouter.showOnBoarding(result.data, productResults)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the timer stops onFinish from updating state after the ViewModel is cleared; the
     * deeplink handler's loading state is then set to true.
     */
    override fun onCleared() {
        bootDelayTimer.cancel()
        deeplinkHandler.loadingState.value = true
        super.onCleared()
    }

    companion object {
        /**
         * Recursive. When the positive button is pressed, it re-checks the pin code state and
         * calls itself again, so the error dialog reappears for as long as isAuthorizingFlow stays
         * true.
         */
        private fun proceedAfterAuth(model: SplashViewModel) {
            if (model.accountManager.isAuthorizingFlow.value) {
                val authErrorText = model.resReader.getString(R.string.auth_error_text)
                model.dialogResolver
                    .showDialogWithIcon(
                        title = model.resReader.getString(R.string.auth_error_title),
                        message = model.resReader.getString(R.string.auth_error_message),
                        positive = authErrorText,
                        negative = null,
                        neutral = model.resReader.getString(R.string.common_contact_support),
                        isCancelable = true,
                        icon = R.drawable.ic_info_outline,
                    )
                    .collectOnce(model.viewModelScope) { result ->
                        model.viewModelScope.launch(Dispatchers.Main) {
                            // Any button id other than positive or neutral, including cancelling
                            // the dialog, leads to no action.
                            when (result.buttonId) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    model.accountManager.checkPinCodeState(CheckReason.NotSpecified)
                                    proceedAfterAuth(model)
                                }
                                DialogInterface.BUTTON_NEUTRAL -> {
                                    // All dialogs are dismissed before support opens, so the error
                                    // dialog does not stay on top.
                                    model.dialogResolver.dismissAll()
                                    model.mainRouter.openSupport(
                                        starter = OpenSupportSubject.AUTH,
                                        flow = SupportFlow.WithRestartApp
                                    )
                                }
                            }
                        }
                    }
            } else {
                model.mainRouter.openPinCodeStatus(
                    status = model.accountManager.pinCodeStatus,
                    goToSettings = false,
                    key = "/"
                )

                // This collector lives as long as viewModelScope, so every dismissal sent through
                // the channel selects the bottom tab with null, not just the first.
                model.viewModelScope.launch {
                    model.pinCodeDialogResultChannel
                        .receiveAsFlow()
                        .collect {
                            model.mainRouter.selectBottomTab(null)
                        }
                }
            }
        }
    }
}
