/*
 * Backs the account settings screen, exposing AccountManager's account data, refresh state and PIN
 * code status as LiveData. Taps on email, phone and the four social services become confirmation
 * dialogs. A social tap checks whether that service's URL in the current account data is blank,
 * then offers to link or unlink it. A confirmed choice shows a loading indicator and runs the
 * matching auth strategy on the IO dispatcher. The next account data emission, or any account or
 * error event reaching authObserver, hides the indicator again.
 */
package com.belroro.mvvm.settings.account

import androidx.annotation.StringRes
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.AuthType
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.SignInUp
import com.belroro.router.SettingsRouter
import com.belroro.utils.GmsHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * gmsHelper is read once in init, so it is not kept as a property.
 */
class SettingsAccountViewModel @Inject constructor(
        @JvmField val router: SettingsRouter,
        val accountManager: AccountManager,
        val dialogResolver: DialogResolver,
        val resReader: ResourceReader,
        gmsHelper: GmsHelper
) : BaseViewModel() {

    /**
     * Each emission from accountDataState also hides the loading indicator. As a LiveData map,
     * this runs only while something observes it, and value stays null until the first emission
     * arrives.
     */
    @JvmField
    val accountData = accountManager.accountDataState.asLiveData().map { accountData ->
        dialogResolver.hideLoading()
        return@map accountData
    }

    /**
     * Hides progress on any auth result or error, including ones that leave account data
     * unchanged.
     */
    private val authObserver = FlowCollector<Any?> {
        dialogResolver.hideLoading()
    }

    @JvmField
    val gmsAvailable = MutableSafeLiveData(false)

    @JvmField
    val accountState = accountManager.isRefreshing.asLiveData()

    @JvmField
    val pinCodeStatusText = MutableSafeLiveData("")

    init {
        // The collectors need stopping in onCleared, or accountManager keeps them in its job map.
        accountManager.accountEvent.startCollecting(viewModelScope, authObserver)
        accountManager.errorEvent.startCollecting(viewModelScope, authObserver)
        // Service availability is checked once at creation and not refreshed afterward.
        gmsAvailable.postValue(gmsHelper.isGmsAvailable())
        // Any PinCodeStatus other than ENABLED shows the disabled message.
        accountManager.pinCodeFlow.onEach { state ->
            pinCodeStatusText.value =
                    (if (state.status == PinCodeStatus.ENABLED) resReader.getString(R.string.message_pin_code_enabled)
                    else resReader.getString(R.string.message_pin_code_disabled))
        }.launchIn(viewModelScope)
    }

    /**
     * Asks whether to link a service; image is a string resource naming the provider, which is
     * inserted into the title. The result is collected once, and r runs only when buttonId is -1,
     * so any other result does nothing.
     */
    private fun showSubscribeDialog(@StringRes image: Int, r: () -> Unit){
        var Notification_Provider2 = (resReader.getString(image))
        var Notification_Provider = Notification_Provider2
        dialogResolver.showDialog(title = (resReader.getString(R.string.message_subscribe_to_push_platform, Notification_Provider)), message = (resReader.getString(R.string.subscription_status_active)), positive = (resReader.getString(R.string.message_subscribe_platform_dialog_reject)), neutral = (resReader.getString(R.string.button_cancel)), isCancelable = true).collectOnce(viewModelScope) { dialogResult ->
            if(dialogResult.buttonId == -1) { run { r() } }
        }
    }

    /**
     * Same shape as showSubscribeDialog for unlinking. Here r runs only when buttonId is -3, so
     * the action hangs on a different button id than in the link dialog.
     */
    private fun showUnsubscribeDialog(@StringRes image: Int, r: () -> Unit){
        var Notification_Provider4 = (resReader.getString(image))
        var Notification_Provider3 = Notification_Provider4
        dialogResolver.showDialog(title = (resReader.getString(R.string.message_unsubscribe_from_push_platform, Notification_Provider3)), message = (resReader.getString(R.string.subscription_status_active)), positive = (resReader.getString(R.string.button_cancel)), neutral = (resReader.getString(R.string.message_subscribe_platform_dialog_accept)), isCancelable = true).collectOnce(viewModelScope) { dialogResult ->
            if(dialogResult.buttonId == -3) { run { r() } }
        }
    }

    /**
     * Both support entries use this; r runs only for buttonId -1. Each caller passes a callback
     * that opens support with the AUTH subject.
     */
    private fun showWriteToSupportDialog(@StringRes title: Int, @StringRes text: Int,  r: () -> Unit){
        dialogResolver.showDialog(message = (resReader.getString(text)), title = (resReader.getString(title)), positive = (resReader.getString(R.string.message_write_to_support_dialog_title)), neutral = (resReader.getString(R.string.button_cancel)), isCancelable = true).collectOnce(viewModelScope) { dialogResult ->
            if(dialogResult.buttonId == -1) { run { r() } }
        }
    }

    fun onEmailClick () {
        showWriteToSupportDialog(R.string.message_write_to_support_email, R.string.message_write_to_support_email_dialog) { router.showSupportWithDefaults(OpenSupportSubject.AUTH) }
    }


    /**
     * A non-blank gpUrl means the account is already linked, so the tap offers unlinking. For
     * example, gpUrl "" leads to the link dialog, whose confirmation calls
     * bindSocial(AuthType.GP). The !! throws if accountData holds no value yet.
     */
    fun onGoogleClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.gpUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_google, r = { unbindSocial(AuthType.GP) }) }
        else { showSubscribeDialog(R.string.subscription_service_google, r = { bindSocial(AuthType.GP) }) }
        }
    }

    /**
     * Same flow as onGoogleClick, keyed on okUrl and AuthType.OK.
     */
    fun onOkClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.okUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_ok, r = { unbindSocial(AuthType.OK) }) }
        else { showSubscribeDialog(R.string.subscription_service_ok, r = { bindSocial(AuthType.OK) }) }
        }
    }

    fun onPhoneClick () {
        showWriteToSupportDialog(R.string.message_write_to_support_phone, R.string.message_write_to_support_phone_dialog) { router.showSupportWithDefaults(OpenSupportSubject.AUTH) }
    }

    /**
     * Same flow as onGoogleClick, keyed on vkUrl and AuthType.VK.
     */
    fun onVkClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.vkUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_vk, r = { unbindSocial(AuthType.VK) }) }
        else { showSubscribeDialog(R.string.subscription_service_vk, r = { bindSocial(AuthType.VK) }) }
        }
    }

    /**
     * Same flow as onGoogleClick, keyed on yaUrl and AuthType.YA.
     */
    fun onYandexClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.yaUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_yandex, r = { unbindSocial(AuthType.YA) }) }
        else { showSubscribeDialog(R.string.subscription_service_yandex, r = { bindSocial(AuthType.YA) }) }
        }
    }


    /**
     * Only authObserver's collectors are stopped here.
     */
    override fun onCleared() {
        accountManager.accountEvent.stopCollecting(authObserver)
        accountManager.errorEvent.stopCollecting(authObserver)
    }

    /**
     * Loading is shown before launching, and nothing here hides it. Hiding relies on authObserver
     * or a new accountData emission.
     */
    private fun unbindSocial(type: AuthType) {

        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) { accountManager.selectAuthStrategy(type).checkSession() }
    }

    /**
     * Signs up with SignInUp.EMPTY through the chosen strategy. The coroutine is cancelled with
     * viewModelScope if the ViewModel is cleared first.
     */
    private fun bindSocial(type: AuthType) {
        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) { accountManager.selectAuthStrategy(type).signUp(SignInUp.EMPTY) }
    }
}
