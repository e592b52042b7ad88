/*
 * Runs the splash boot sequence. On creation a 5-second timer is started that later sets
 * bootFinished, and a background coroutine starts account sync, onboarding loading, advertising
 * info and feature toggle refresh in parallel. After a fixed delay and the account sync, it may
 * run the proxy check, then hands off to start. start waits for the remaining jobs, checks for an
 * app update, and then either goes through the auth error dialog or opens the main screen with
 * onboarding pages and subscription products. The lateinit Deferred fields are assigned by init's
 * coroutine and read by start, so start must only run after they are set.
 */
package com.belroro.mvvm.splash

import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.repositories.Result
import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.appupdate.AppUpdateRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import com.belroro.utils.RootedDeviceHelper
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
    private val router: MainRouter,
    private val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    private val billingRepository: BillingRepository,
    private val accountManager: AccountManager,
    private val showCasesRepository: ShowCasesRepository,
    private val rootedDeviceHelper: RootedDeviceHelper,
    private val advertisingRepository: AdvertisingRepository,
    private val unleashRepository: UnleashRepository,
    private val appUpdateRepository: AppUpdateRepository,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val settingsRouter: SettingsRouter,
) : BaseViewModel() {

    /**
     * Starts false and becomes true only when bootDelayTimer finishes, 5000 ms after construction.
     */
    val bootFinished = MutableSafeLiveData(false)

    /**
     * Cancelling the timer keeps onFinish from writing bootFinished after the ViewModel is
     * cleared.
     */
    override fun onCleared() = bootDelayTimer.cancel()

    /**
     * Assigned inside init's IO coroutine; reading one before that assignment throws
     * UninitializedPropertyAccessException, which applies to start calls arriving early through
     * onForceRefresh.
     */
    private lateinit var awaitSyncAccount: Deferred<Unit>
    private lateinit var awaitOnBoarding: Deferred<Result<List<OnBoarding>>>
    private lateinit var awaitAdvertisingId: Deferred<Unit>
    private lateinit var awaitUnleashSync: Deferred<Unit>

    /**
     * The tick interval equals the total duration, so onTick does nothing and only onFinish
     * matters.
     */
    private val bootDelayTimer = object : CountDownTimer(5000L, 5000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            bootFinished.value = true
        }
    }

    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() = start()
    }

    init {
        bootDelayTimer.start()
        viewModelScope.launch(Dispatchers.IO) {
            // A rooted device gets the live rooted-device warning (the router's openNotifications
            // opens RootedDeviceScreen), as the live splash checks isBlocked first.
            if (rootedDeviceHelper.isBlocked()) withContext(Dispatchers.Main) { router.openNotifications() }
            awaitSyncAccount = async { accountManager.syncAccounts() }
            awaitOnBoarding = async { commonRepository.getOnBoarding() }
            // The trailing Unit fixes the Deferred type as Unit whatever loadAdvertisingInfo
            // returns.
            awaitAdvertisingId = async { advertisingRepository.loadAdvertisingInfo(); Unit }
            awaitUnleashSync = async { unleashRepository.refreshToggles(); Unit }

            // async without a start argument already runs eagerly, so these calls only return
            // false and do not restart anything.
            awaitSyncAccount.start()
            awaitOnBoarding.start()
            awaitAdvertisingId.start()
            awaitUnleashSync.start()

            // This delay runs alongside the 5000 ms timer, so the checks below begin about a
            // second before bootFinished turns true, and only after account sync completes.
            delay(4000L)
            awaitSyncAccount.await()
            // The banner is only requested while onboarding is not completed; otherwise showCase
            // is null and boot continues.
            // The live pre-onboarding check is the proxy check (as in the live splash).
            val showCase =
                if (settingsRepository.isOnboardingDone() != true) showCasesRepository.checkForProxy() else null

            // A 403 from the banner request stops the boot flow here
            when (showCase?.error) {
                is ApiException -> {
                    // For example, code 500 continues into start, while 403 ends this coroutine
                    // with nothing opened, leaving only the timer to flip bootFinished.
                    if ((showCase?.error as ApiException).code != 403) {
                        start()
                    }
                }
                else -> {
                    // Covers a null showCase (onboarding already done) and any error that is not
                    // an ApiException.
                    start()
                }
            }
        }
    }

    fun start() {
        viewModelScope.launch(Dispatchers.IO) {
            // True when the account flow holds anything other than Account.EMPTY, read before
            // awaiting the other jobs.
            val account = accountManager.accountFlow.value != Account.EMPTY
            awaitAdvertisingId.await()
            awaitUnleashSync.await()
            // The pair's first element decides whether an update screen opens; its second is
            // passed to openAppUpdate and the flow stops there.
            val checkUpdate = appUpdateRepository.checkUpdate()
            if (checkUpdate.first) {
                withContext(Dispatchers.Main) { router.openAppUpdate(checkUpdate.second) }
                return@launch
            }
            // Existing users and finished onboarding skip onboarding; showErrorMessage then either
            // shows the auth dialog or opens the main screen.
            if (account || settingsRepository.isOnboardingDone() == true) {
                withContext(Dispatchers.Main) {
                    showErrorMessage(this@SplashViewModel)
                }
                return@launch
            }

            // Started before awaiting onboarding so the products request and the onboarding load
            // overlap.
            val awaitProducts = async { billingRepository.getProducts(LicenseType.SUBSCRIPTION) }
            val onBoarding = awaitOnBoarding.await()

            withContext(Dispatchers.Main) {
                // On an onboarding error the main screen opens without onboarding and the products
                // result is never awaited.
                if (onBoarding.hasError()) router.openMainScreen()
                else {
                    val awaitResponse = awaitProducts.await()
                    router.openMainScreen()
                    router.showOnBoarding(
                        onBoarding.data,
                        awaitResponse.data.results
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Takes the model explicitly because it lives in the companion; being inside the class, it
         * can still read the model's private members.
         */
        private fun showErrorMessage(model: SplashViewModel) {
            // The live splash reads the authorizing flag as the auth error state.
            if (model.accountManager.isAuthorizingFlow.value) {
                model.dialogResolver.showDialog(
                    title = model.resReader.getString(R.string.error_auth),
                    message = model.resReader.getString(R.string.error_auth_desc),
                    positive = model.resReader.getString(R.string.profile_log_out),
                    negative = model.resReader.getString(R.string.common_retry),
                    isCancelable = true,
                    icon = R.drawable.ic_error
                ).collectOnce(model.viewModelScope) {
                    // Each button result is handled on Main; positive logs out and calls this
                    // function again, so the flag is re-read and either the dialog reappears or
                    // the main screen opens.
                    model.viewModelScope.launch(Dispatchers.Main) {
                        if (it.buttonId == DialogInterface.BUTTON_POSITIVE) {
                            model.accountManager.logout()
                            showErrorMessage(model)
                        }
                        if (it.buttonId == DialogInterface.BUTTON_NEGATIVE) {
                            // Retry re-runs the whole start sequence, including the update check.
                            model.start()
                        }
                        if (it.buttonId == DialogInterface.BUTTON_NEUTRAL) {
                            // Neutral dismisses the dialog before opening support for the auth
                            // subject with the restart-app flow.
                            model.dialogResolver.dismiss()
                            model.settingsRouter.showSupport(
                                OpenSupportSubject.AUTH,
                                SupportFlow.WithRestartApp
                            )
                        }
                    }
                }
            } else {
                // No auth error is pending here: its flag (the live authorizing flag) is cleared
                // before main opens.
                model.accountManager.isAuthorizing.value = false
                model.router.openMainScreen()
            }
        }
    }
}
