/*
 * Drives the password-restore screen. It asks the account manager to send a reset code by email or
 * phone, then submits that code with a new password and reacts to the account or error events that
 * follow. All UI state lives in one MutableStateFlow, which every method changes by copying it,
 * and the screen reads it through screenState. A CountDownTimer is restarted whenever the stored
 * last-SMS time changes, and it blocks asking for a new code for one minute after that time. The
 * two event collectors are registered in init and removed in onCleared, and onSavePassClick reads
 * no result, so the screen learns the outcome only through these collectors.
 */
package com.belroro.compose.auth.restore

import com.belroro.R

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.AuthType
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.RestorePassException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.passwordLengthValidator
import com.belroro.widget.compose.widget.formatDuration
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@HiltViewModel
class RestorePasswordViewModel @Inject
constructor(internal val authRouter: AuthRouter,
    private val mainRouter: MainRouter,
    internal val resReader: ResourceReader,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    securitySettingsRepository: SecuritySettingsRepository,
    private val analyticsHelper: AnalyticsHelper,
    @param:Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY) private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>
    ) : BaseViewModel() {

    val enabled: Boolean = true

    companion object {

        /**
         * Length of the resend lockout, 60,000 ms, measured from the last SMS send time.
         */
        private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(1)

        /**
         * For RestorePassException, uses the first error's msg if it is non-empty, then the
         * exception's message, then the common error string. Any other Throwable always gets the
         * common error string.
         */
        private fun Throwable.getMessage(resourceReader: ResourceReader): String {
            return if (this is RestorePassException) {
                details.errors.getOrNull(0)?.msg.takeIf {
                    !it.isNullOrEmpty()
                } ?: message ?: resourceReader.getString(R.string.error_common)
            } else resourceReader.getString(R.string.error_common)
        }

        /**
         * Keeps only the digits and prefixes "+", so "8 (029) 123-45-67" becomes "+80291234567".
         * An empty or digit-free string yields just "+".
         */
        internal fun String.formatPhone(): String {
            val builder = StringBuilder()
            this.forEach {
                if (it.isDigit()) builder.append(it)
            }
            return "+${builder}"
        }
    }

    internal val mutableState = MutableStateFlow(RestorePasswordScreenState.empty)
    val screenState = mutableState.asStateFlow()

    // Holds the running countdown so it can be cancelled before being replaced and when the
    // ViewModel is cleared.
    private var timer: CountDownTimer? = null

    // Runs on each account event: closes dialogs, opens the pin-code status screen, then starts a
    // new collection of PIN dialog results, each of which closes the auth router twice. Every
    // account event launches another such collection.
    private val signInSuccessCollector = FlowCollector<Account> {
        dialogResolver.dismissAll()
        val urlPath = screenContext.urlPath
        val status = accountManager.pinCodeStatus

        mainRouter.openPinCodeStatus(status, false, urlPath)
        viewModelScope.launch {
            pinCodeDialogResultChannel.receiveAsFlow().collect {
                authRouter.close()
                authRouter.close()
            }
        }
    }

    // Turns an API error into a message, reports it to analytics with the screen's urlPath, and
    // shows it under the code field through otpErrorText.
    private val accountErrorCollector = FlowCollector<ApiException> { error ->
        dialogResolver.dismissAll()
        val errorMessage = error.getMessage(resReader)
        analyticsHelper.trackEvent(AnalyticsAction.ERROR, screenContext.urlPath) {
            mapOf("errorText" to errorMessage)
        }
        mutableState.update {
            it.copy(otpErrorText = errorMessage)
        }
    }

    private fun setupTimer(initialMillis: Long) {
        // Remaining lockout time, never negative. If the last send was 20,000 ms ago, 40,000 ms
        // remain. A null send time becomes 0, so the elapsed time is huge and initial clamps to 0,
        // which leaves code receiving enabled.
        val initial = maxOf(0L, timeoutMillis - (Date().time - initialMillis))
        mutableState.update { it.copy(codeReceivingDisabled = initial > 0) }

        // Cancels any previous timer so two countdowns never write into the same state.
        timer?.cancel()
        timer = object : CountDownTimer(initial, 1000) {
            // Every second, puts the formatted remaining time into the negative button text.
            override fun onTick(millisUntilFinished: Long) = mutableState.update {
                it.copy(
                    negativeBtnText = resReader.getString(
                        R.string.restore_password_timer_message, formatDuration(millisUntilFinished)
                    ),
                )
            }

            // When the countdown ends, re-enables code receiving and blanks the button text.
            override fun onFinish() = mutableState.update {
                it.copy(
                    codeReceivingDisabled = false,
                    negativeBtnText = resReader.getString(R.string.empty),
                )
            }
        }
        timer?.start()
    }

    fun validateCode() {
        mutableState.update {
            // The button is enabled only when the code is exactly 4 characters and the new
            // password passes the length validator.
            val valid = it.otpText.length == 4 && passwordLengthValidator(it.newPassword)
            it.copy(changePassBtnEnabled = valid)
        }
    }

    // Sends the current state snapshot: the login normalised by formatPhone, the code and the new
    // password. No exception is caught here, and the outcome arrives through the registered
    // collectors.
    fun onSavePassClick() {
        viewModelScope.launch {
            dialogResolver.dismiss()
            withContext(Dispatchers.IO) {
                accountManager
                    .selectAuthStrategy(AuthType.PHONE)
                    .updateCredential(
                        UpdatedCredential(
                            phone = screenState.value.login.formatPhone(),
                            code = screenState.value.otpText,
                            newPass = screenState.value.newPassword,
                        )
                    )
            }
        }
    }

    // sentTo chooses the email or phone strategy. On success, authType is stored so the screen can
    // move on to code entry. On any failure, a dialog shows the message, and confirming it closes
    // the auth flow.
    fun restorePassword(sentTo: CurrentAuthType, sentToString: String) {
        viewModelScope.launch {
            try {
                dialogResolver.dismiss()
                mutableState.update { it.copy(isLoading = true) }

                withContext(Dispatchers.IO) {
                    if (sentTo == CurrentAuthType.EMAIL) {
                        accountManager
                            .selectAuthStrategy(AuthType.EMAIL)
                            .confirmSignUp(SignInUp.resetByEmail(sentToString)
                            )
                    } else {
                        accountManager
                            .selectAuthStrategy(AuthType.PHONE)
                            .confirmSignUp(SignInUp.resetByPhone(sentToString)
                            )
                    }
                }

                dialogResolver.dismissAll()
                mutableState.update { it.copy(isLoading = false, authType = sentTo) }
            } catch (err: Throwable) {
                dialogResolver.dismissAll()
                dialogResolver.showDialog(
                    message = err.getMessage(resReader),
                    positive = resReader.getString(R.string.btn_OK),
                    isCancelable = true
                ).collectOnce(viewModelScope) {
                    authRouter.close()
                }
            }
        }
    }

    // Unregisters exactly the collectors that init registered and stops the timer before the scope
    // ends.
    override fun onCleared() {
        accountManager.accountEvent.stopCollecting(signInSuccessCollector)
        accountManager.errorEvent.stopCollecting(accountErrorCollector)
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    init {
        // Each new latest-send time restarts the lockout timer.
        securitySettingsRepository
            .observeLatestSendSmsTime()
            .onEach { setupTimer(it ?: 0L) }
            .launchIn(viewModelScope)

        accountManager.accountEvent.startCollecting(viewModelScope, signInSuccessCollector)
        accountManager.errorEvent.startCollecting(viewModelScope, accountErrorCollector)

        // Starts with a blank negative button until the timer writes into it.
        mutableState.update { it.copy(negativeBtnText = resReader.getString(R.string.empty)) }
    }
}
