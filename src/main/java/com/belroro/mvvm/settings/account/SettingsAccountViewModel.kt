package com.belroro.mvvm.settings.account

import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.observeOnce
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
import kotlinx.coroutines.launch

class SettingsAccountViewModel @Inject constructor(
        val router: SettingsRouter,
        val accountManager: AccountManager,
        val dialogResolver: DialogResolver,
        val resReader: ResourceReader,
        gmsHelper: GmsHelper
) : BaseViewModel() {

    /**
     * Every account-data emission hides the progress shown by bindSocial or unbindSocial. map runs
     * only while observed, so the layout binding must be active.
     */
    val accountData = accountManager.accountData.map { accountData ->
        dialogResolver.hideLoading()
        return@map accountData
    }

    /**
     * Hides progress on any auth result, including ones that leave account data unchanged.
     */
    private val authObserver = Observer<Any?> {
        dialogResolver.hideLoading()
    }

    val gmsAvailable = MutableSafeLiveData(false)

    val accountState = accountManager.accountState()

    val pinCodeStatusText = MutableSafeLiveData("")

    init {
        // observeForever needs the removal in onCleared, or accountManager keeps this view model
        // alive.
        accountManager.authResult.observeForever(authObserver)
        gmsAvailable.postValue(gmsHelper.isGmsAvailable())
        accountManager.pinCodeState.observeForever { state ->
            pinCodeStatusText.value =
                    (if (state.status == PinCodeStatus.ENABLED) resReader.getString(R.string.message_pin_code_enabled)
                    else resReader.getString(R.string.message_pin_code_disabled))
        }
    }

    /**
     * r runs only when which is -1; any other button or a dismissal does nothing.
     */
    private fun showSubscribeDialog(@StringRes image: Int, r: () -> Unit){
        var Notification_Provider2 = (resReader.getFormattedString(image))
        var Notification_Provider = Notification_Provider2
        dialogResolver.showDialog(title = (resReader.getFormattedString(R.string.message_subscribe_to_push_platform, Notification_Provider)), message = (resReader.getString(R.string.subscription_status_active)), positiveButton = (resReader.getString(R.string.message_subscribe_platform_dialog_reject)), neutralButton = (resReader.getString(R.string.button_cancel))).observeOnce { dialogResult ->
            if(dialogResult.which == -1) { run { r() } }
        }
    }

    /**
     * r runs only when which is -3. The accept label sits on the neutral button, and the positive
     * button cancels.
     */
    private fun showUnsubscribeDialog(@StringRes image: Int, r: () -> Unit){
        var Notification_Provider4 = (resReader.getFormattedString(image))
        var Notification_Provider3 = Notification_Provider4
        dialogResolver.showDialog(title = (resReader.getFormattedString(R.string.message_unsubscribe_from_push_platform, Notification_Provider3)), message = (resReader.getString(R.string.subscription_status_active)), positiveButton = (resReader.getString(R.string.button_cancel)), neutralButton = (resReader.getString(R.string.message_subscribe_platform_dialog_accept))).observeOnce { dialogResult ->
            if(dialogResult.which == -3) { run { r() } }
        }
    }

    private fun showWriteToSupportDialog(@StringRes title: Int, @StringRes text: Int,  r: () -> Unit){
        dialogResolver.showDialog(message = (resReader.getFormattedString(text)), title = (resReader.getString(title)), positiveButton = (resReader.getString(R.string.message_write_to_support_dialog_title)), neutralButton = (resReader.getString(R.string.button_cancel))).observeOnce { dialogResult ->
            if(dialogResult.which == -1) { run { r() } }
        }
    }

    fun onEmailClick () {
        showWriteToSupportDialog(R.string.message_write_to_support_email, R.string.message_write_to_support_email_dialog) { router.toSupport() }
    }


    /**
     * !! throws if accountData has not emitted yet. A non-blank gpUrl counts as linked, so the
     * dialog offers unlinking; blank offers linking.
     */
    fun onGoogleClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.gpUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_google, r = { unbindSocial(AuthType.GP) }) }
        else { showSubscribeDialog(R.string.subscription_service_google, r = { bindSocial(AuthType.GP) }) }
        }
    }

    fun onOkClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.okUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_ok, r = { unbindSocial(AuthType.OK) }) }
        else { showSubscribeDialog(R.string.subscription_service_ok, r = { bindSocial(AuthType.OK) }) }
        }
    }

    fun onPhoneClick () {
        showWriteToSupportDialog(R.string.message_write_to_support_phone, R.string.message_write_to_support_phone_dialog) { router.toSupport() }
    }

    fun onVkClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.vkUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_vk, r = { unbindSocial(AuthType.VK) }) }
        else { showSubscribeDialog(R.string.subscription_service_vk, r = { bindSocial(AuthType.VK) }) }
        }
    }

    fun onYandexClick () {
        (accountData.value!!).also { accountData ->
        if (!accountData.yaUrl.isBlank()) { showUnsubscribeDialog(R.string.subscription_service_yandex, r = { unbindSocial(AuthType.YA) }) }
        else { showSubscribeDialog(R.string.subscription_service_yandex, r = { bindSocial(AuthType.YA) }) }
        }
    }


    /**
     * Only authObserver is removed here.
     */
    override fun onCleared() {
        accountManager.authResult.removeObserver(authObserver)
    }

    /**
     * Progress stays visible until accountData or authResult emits.
     */
    private fun unbindSocial(type: AuthType) {

        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) { accountManager.authStrategy(type).unbind() }
    }

    /**
     * The bind call receives SignInUp.EMPTY, and the work runs on the IO dispatcher, off the main
     * thread.
     */
    private fun bindSocial(type: AuthType) {
        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) { accountManager.authStrategy(type).bind(SignInUp.EMPTY) }
    }
}
