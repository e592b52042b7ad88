/*
 * Drives password restore. The user enters an email or phone, and onRestoreClick sends a reset
 * request through the matching auth strategy and raises one of two sent flags. A phone send
 * triggers authObserver, which starts a one-minute PhoneRestoreTimer that locks resend and
 * rewrites the resend label until it finishes. A four-digit code and a valid new password then
 * enable the login button, and onLoginClick submits them as an updated credential. Account success
 * closes screens through SignInSuccessAction, account errors open united auth, and onCleared
 * releases the collectors, authObserver and timer.
 */
package com.belroro.mvvm.auth.restore

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.AuthType
import com.belroro.mvvm.BaseViewModel
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.RestorePassException
import com.belroro.router.AuthRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.emailValidator
import com.belroro.utils.passwordLengthValidator
import com.belroro.utils.phoneValidator
import com.belroro.widget.otpview.OtpListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestorePasswordViewModel @Inject constructor(
    val router: AuthRouter,
    val resourceReader: ResourceReader,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val authRepository: AuthRepository
) : BaseViewModel(), OtpListener {

    // Starts the resend countdown once a phone restore was requested
    private val authObserver = Observer<Boolean> { isSent ->
        if (isSent) {
            // isTimerActive disables the resend button through negativeDisabled, and
            // isResendBlocked stops phone input from counting as valid in the emailOrPhoneError
            // mapping.
            isTimerActive.value = true
            isResendBlocked = true
            // Cancels any running timer first, so a second send cannot leave two timers writing
            // the same fields.
            countDownTimer?.cancel()
            countDownTimer = PhoneRestoreTimer(RESEND_TIMEOUT_MILLIS, this).start()
        }
    }

    val emailOrPhone = MutableSafeLiveData("")
    /**
     * Besides producing the hint, this mapping sets isEmailOrPhoneValid as a side effect, and it
     * only runs while emailOrPhoneError is observed. A phone number counts as valid only while
     * resend is not blocked. Empty input gives "" rather than the hint.
     */
    val emailOrPhoneError: LiveData<String> = emailOrPhone.map { login ->

        isEmailOrPhoneValid.value = (emailValidator(emailOrPhone.value) ||
                (phoneValidator(emailOrPhone.value) && !isResendBlocked))

        return@map if (login.isNotEmpty() &&
            !(emailValidator(login) ||
                    phoneValidator(login))
        ) {
            resourceReader.getString(R.string.entrance_hint)
        } else ""
    }
    val isEmailOrPhoneValid = MutableSafeLiveData(false)

    val isRestoreEnabled = MutableSafeLiveData(false)

    val isEmailRestoreSent = MutableSafeLiveData(false)
    val isPhoneRestoreSent = MutableSafeLiveData(false)

    val password = MutableSafeLiveData("")
    /**
     * Empty input gives "", so the hint appears only after typing a password that fails the length
     * check.
     */
    val passwordError: LiveData<String?> = password.map { password ->
        return@map if (password.isNotEmpty() && !passwordLengthValidator(password)) {
            resourceReader.getString(R.string.password_validation_hint)
        } else ""
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * A plain field, not LiveData: changing it does not recompute emailOrPhoneError until
     * emailOrPhone itself changes.
     */
    var isResendBlocked = false

    val isTimerActive = MutableSafeLiveData(false)

    /**
     * PhoneRestoreTimer writes milliseconds here despite the name.
     */
    val remainingSeconds = MutableSafeLiveData(0)

    val isOtpInvalid = MutableSafeLiveData(false)

    val otp = MutableSafeLiveData("")

    val resendText = MutableSafeLiveData(resourceReader.getString(R.string.restore_request_send))

    val currentAuthType = MutableSafeLiveData(CurrentAuthType.EMAIL)

    val code = MutableSafeLiveData("")

    val login = MutableSafeLiveData("")

    // The phone step's binding names for the fields above: the new password typed in its input
    // field and that field's hint, the SMS code and its error, the login button's state, and the
    // resend button's text and lock while the countdown runs.
    @JvmField
    val inputText = password

    @JvmField
    val inputError: LiveData<String?> = passwordError

    @JvmField
    val otpCode = code

    @JvmField
    val otpError: LiveData<String> = isOtpInvalid.map { invalid ->
        if (invalid) resourceReader.getString(R.string.wrong_phone_code_error) else ""
    }

    @JvmField
    val positiveEnabled = isRestoreEnabled

    @JvmField
    val negativeText = resendText

    @JvmField
    val negativeDisabled = isTimerActive

    /** Switches the oval behind the phone step to its highlight colours. */
    @JvmField
    val highlightGradient = MutableSafeLiveData(false)

    /**
     * Builds a new SignInSuccessAction for each account event and runs it at once.
     */
    private val signInSuccessObserver = FlowCollector<Account> { (SignInSuccessAction(this)).invoke() }

    private val signInFailureObserver = FlowCollector<ApiException> {
        router.openUnitedAuth(AuthStartedFrom.Unknown, false)
    }

    init {
        // authObserver reacts only to a true value, so clearing the flag never stops the timer.
        isPhoneRestoreSent.observeForever(authObserver)
        accountManager.accountEvent.startCollecting(viewModelScope, signInSuccessObserver)
        accountManager.errorEvent.startCollecting(viewModelScope, signInFailureObserver)
        // Each call creates its own observer, but both compute the same state from the current
        // code and password.
        code.observeForever(updateRestoreBtnState())
        password.observeForever(updateRestoreBtnState())
    }

    override fun onOtpCompleted(otp: String) {
    }

    /**
     * Clearing the flag also empties otpError through its mapping.
     */
    override fun onOtpCleared() {
        otp.value = ""
        isOtpInvalid.value = false
    }

    /**
     * For RestorePassException it uses the first detail message when non-empty, else the exception
     * message. Any other throwable, and a null result, fall back to the default text. Example: an
     * empty errors list makes getOrNull(0) null, so throwable.message is used, and if that is null
     * the default.
     */
    fun getErrorMessage(throwable: Throwable): String {
        return (if (throwable is RestorePassException) {
            val restoreError = throwable.details.errors.getOrNull(0)?.msg
            if (restoreError.isNullOrEmpty()) {
                throwable.message
            } else throwable.details.errors.getOrNull(0)?.msg
        } else resourceReader.getString(R.string.default_error_message))
            ?: resourceReader.getString(R.string.default_error_message)
    }

    // The OTP code has 4 digits
    private fun updateRestoreBtnState() = Observer<String> {
        // Example: code "1234" with a password passing the length check enables the button, while
        // "123" keeps it disabled whatever the password.
        isRestoreEnabled.value = code.value.length == 4 &&
                passwordLengthValidator(password.value)
    }

    fun onLoginClick() {
        viewModelScope.launch {
            dialogResolver.showLoading()
            // Sends login, SMS code and new password together as one UpdatedCredential through the
            // phone strategy, off the main thread.
            withContext(Dispatchers.IO) {
                accountManager.selectAuthStrategy(AuthType.PHONE)
                    .updateCredential(UpdatedCredential(login.value, code.value, password.value))
            }
        }
    }

    fun onRestoreClick() {
        viewModelScope.launch {
            try {
                dialogResolver.showLoading()
                withContext(Dispatchers.IO) {
                    // Email is tested before phone. A login matching neither sends nothing, so
                    // only the loading dialog is hidden.
                    if (emailValidator(login.value)) {
                        accountManager.selectAuthStrategy(AuthType.EMAIL)
                            .confirmSignUp(SignInUp.resetByEmail(login.value))

                        // postValue is needed because this runs on the IO dispatcher, and
                        // observers see the value later on the main thread.
                        isEmailRestoreSent.postValue(true)
                    } else {
                        if (phoneValidator(login.value)) {
                            accountManager.selectAuthStrategy(AuthType.PHONE)
                                .confirmSignUp(SignInUp.resetByPhone(login.value))

                            // The posted true reaches authObserver, which starts the resend
                            // countdown.
                            isPhoneRestoreSent.postValue(true)
                        }
                    }
                }
                dialogResolver.hideLoading()
            } catch (throwable: Throwable) {
                // Any failure from either request hides loading and shows a cancellable dialog
                // titled with the resolved message.
                dialogResolver.hideLoading()
                dialogResolver.showDialog(
                    title = getErrorMessage(throwable),
                    message = "",
                    positive = resourceReader.getString(R.string.got_it),
                    isCancelable = true
                )
            }
        }
    }

    override fun onCleared() {
        accountManager.accountEvent.stopCollecting(signInSuccessObserver)
        accountManager.errorEvent.stopCollecting(signInFailureObserver)
        isPhoneRestoreSent.removeObserver(authObserver)
        // Cancelling the timer stops it from ticking into a cleared view model.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /**
         * 60,000 ms, which the timer counts down in 1,000 ms ticks.
         */
        val RESEND_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
