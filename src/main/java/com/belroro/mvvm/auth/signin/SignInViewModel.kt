/*
 * Drives a sign-in screen where the user signs in by email or phone with a password, or through a
 * social provider. The input LiveData fields are observed from init. Each change validates its
 * field, posts an error text, may switch the page state, and recomputes whether submit is allowed.
 * login and loginViaSocial re-register two collectors on the account manager's result events and
 * then call the chosen auth strategy. The collectors hide the loading dialog, raise inProgress for
 * three seconds, and either open the main screen or show field errors and the error state.
 */
package com.belroro.mvvm.auth.signin

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.AccountManager
import com.belroro.managers.auth.AuthStrategy
import com.belroro.managers.auth.AuthType
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.auth.signup.SignUpFlow
import com.belroro.mvvm.auth.signup.SignUpFlowData
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.GmsHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.emailValidator
import com.belroro.utils.passwordLengthValidator
import com.belroro.utils.phoneValidator
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInViewModel @Inject constructor(
    val router: AuthRouter,
    val resReader: ResourceReader,
    val accountManager: AccountManager,
    val dialogResolver: DialogResolver,
    val gmsHelper: GmsHelper,
    val mainRouter: MainRouter
) : BaseViewModel() {

    /**
     * False only in the error state after a social attempt; setState recomputes it on every
     * page-state change.
     */
    val signInEnabled = MutableSafeLiveData(true)
    /**
     * Mirrors whether inputMode is the phone page; written only in setState.
     */
    val phoneSelected = MutableSafeLiveData(false)
    val phoneInput = MutableSafeLiveData("")
    val emailInput = MutableSafeLiveData("")
    val passwordInput = MutableSafeLiveData("")
    /**
     * True in the error state, or when the password and the current page's identifier both pass
     * validation.
     */
    val canSubmit = MutableSafeLiveData(false)

    /**
     * Within this class only setState writes it, and only with SIGN_IN_BY_EMAIL (0) or
     * SIGN_IN_BY_PHONE (1), so it keeps the last input page even while pageState is error or
     * social.
     */
    @SignInPageState
    val inputMode = MutableSafeLiveData<Int>(0)
    val gmsAvailable = MutableSafeLiveData(false)
    /**
     * An empty string means no error for the field.
     */
    val passwordError = MutableSafeLiveData("")
    val emailError = MutableSafeLiveData("")
    val phoneError = MutableSafeLiveData("")
    /**
     * Set to SOCIAL by loginViaSocial and to EMAIL_OR_PHONE by login; only setState reads it, to
     * decide signInEnabled.
     */
    private val authGroup = MutableSafeLiveData(AuthGroup.EMAIL_OR_PHONE)

    // Set for a short time after a sign-in result; a new login attempt is then delayed
    private val inProgress = MutableSafeLiveData(false)

    @SignInPageState
    private val pageState: MutableSafeLiveData<Int> = MutableSafeLiveData<Int>(0)

    internal var signUpFlowData: SignUpFlowData = SignUpFlow.SimpleFlow

    private val signInSuccessObserver = FlowCollector<Account> {
        dialogResolver.hideLoading()
        inProgress.postValue(true)
        // The timer cancels itself after its single run so its thread ends; login reads inProgress
        // to delay a new attempt during these 3000 ms.
        val resetTimer = Timer("RESET_TIMEOUT_TIMER", false)
        resetTimer.schedule(object : TimerTask() {
            override fun run() {
                inProgress.postValue(false)
                resetTimer.cancel()
            }
        }, 3000L)
        // navigateAfterSignIn stops both collectors before opening the main screen.
        navigateAfterSignIn()
    }
    private val signInFailObserver = FlowCollector<ApiException> {
        dialogResolver.hideLoading()
        inProgress.postValue(true)
        val resetTimer = Timer("RESET_TIMEOUT_TIMER", false)
        resetTimer.schedule(object : TimerTask() {
            override fun run() {
                inProgress.postValue(false)
                resetTimer.cancel()
            }
        }, 3000L)
        // On a 404 the exception is treated as an AuthException, and its reason picks which one
        // field error is shown; other reasons set no field error.
        if (it.code == 404) {
            it as AuthException
            when (it.details?.reason) {
                "passwordNotAccept" -> {
                    passwordError.postValue(resReader.getString(R.string.sign_in_invalid_password))
                }
                "phoneNotFound" -> {
                    phoneError.postValue(resReader.getString(R.string.didnt_find_username))
                }
                "emailNotFound" -> {
                    emailError.postValue(resReader.getString(R.string.didnt_find_email))
                }
                else -> {}
            }
        }
        // Any code other than 9362 moves the page to the error state, which also makes canSubmit
        // true; with 9362 the page state is left unchanged.
        if (it.code != 9362) {
            setState(SIGN_IN_ERROR)
        }
    }

    /**
     * Read once, when the ViewModel is built.
     */
    val tabTitles = MutableSafeLiveData(
        listOf(
            resReader.getString(R.string.login_tab_title),
            resReader.getString(R.string.sign_in_sign_up)
        )
    )

    init {
        this.inputMode.observeForever {
            // While the error is shown, switching the input mode does not leave it; hideError or
            // typing does.
            if (this.pageState.value != SIGN_IN_ERROR) {
                setState(if (it == 0) SIGN_IN_BY_EMAIL else SIGN_IN_BY_PHONE)
            }
            updateSubmitEnabled()
        }

        gmsAvailable.postValue(gmsHelper.isGmsAvailable())

        // A non-empty password returns from the error state to the current mode's page.
        passwordInput.observeForever { it: String ->
            if (it.isNotEmpty()) {
                setState(if (this@SignInViewModel.inputMode.value == 0) SIGN_IN_BY_EMAIL else SIGN_IN_BY_PHONE)
            }
            updateSubmitEnabled()

            // Empty input skips validation, so clearing the field clears its error rather than
            // showing one.
            if (it.isNotEmpty()) {
                passwordLengthValidator.run {
                    if (!this(it)) {
                        passwordError.postValue(resReader.getString(this.errorRes))
                        return@observeForever
                    }
                }
            }
            passwordError.postValue("")
        }

        // Typing an email while on the phone page runs setState(0), which sets pageState and
        // inputMode to 0. The inputMode observer then calls setState(0) again, which does nothing
        // because pageState already matches.
        emailInput.observeForever { it: String ->
            if (it.isNotEmpty()) {
                setState(SIGN_IN_BY_EMAIL)
            }
            updateSubmitEnabled()
            if (it.isNotEmpty()) {
                emailValidator.run {
                    if (!this(it)) {
                        emailError.postValue(resReader.getString(R.string.sign_in_invalid_email))
                        return@observeForever
                    }
                }
            }
            emailError.postValue("")
        }

        phoneInput.observeForever { it: String ->
            if (it.isNotEmpty()) {
                setState(SIGN_IN_BY_PHONE)
            }
            updateSubmitEnabled()
            if (it.isNotEmpty()) {
                phoneValidator.run {
                    if (!this(it)) {
                        phoneError.postValue(resReader.getString(this.errorRes))
                        return@observeForever
                    }
                }
            }
            phoneError.postValue("")
        }
    }

    /**
     * SingleFlowEvent keeps each collector's job in its own map, so the account collectors are
     * removed from it here by hand.
     */
    override fun onCleared() {
        accountManager.accountEvent.stopCollecting(signInSuccessObserver)
        accountManager.errorEvent.stopCollecting(signInFailObserver)
    }

    /**
     * Keeps the page-derived fields consistent with the new state and does nothing when the state
     * is unchanged.
     */
    fun setState(@SignInPageState state: Int) {
        if (pageState.value != state) {
            pageState.value = state

            // For example, an error after a social attempt gives false, while an error after an
            // email attempt gives true.
            signInEnabled.value =
                (state != SIGN_IN_ERROR || authGroup.value != AuthGroup.SOCIAL)
            // The error (3) and social (4) states leave inputMode as it was, so hideError can
            // return to the last input page.
            if ((state == SIGN_IN_BY_PHONE || state == SIGN_IN_BY_EMAIL) && inputMode.value != state) {
                inputMode.value = state
            }
            phoneSelected.value = (inputMode.value == SIGN_IN_BY_PHONE)
            updateSubmitEnabled()
        }
    }

    /**
     * Leaves the error state for the input mode's page.
     */
    fun hideError() {
        setState(inputMode.value)
    }

    /**
     * Example: on the phone page with a valid phone and a password failing the length check, the
     * result is false. In the social state it is also false, because only the email and phone
     * pages can validate.
     */
    private fun updateSubmitEnabled() {
        val isPasswordValid = passwordLengthValidator(passwordInput.value)
        val isUserInfoValid = when (this.pageState.value) {
            SIGN_IN_BY_EMAIL -> emailValidator(emailInput.value)
            SIGN_IN_BY_PHONE -> phoneValidator(phoneInput.value)
            else -> false
        }

        // After an error the form can always be resubmitted
        canSubmit.value = this.pageState.value == SIGN_IN_ERROR || isPasswordValid && isUserInfoValid
    }

    /**
     * Shows loading and re-registers both collectors, then starts a social sign-in whose result
     * arrives only through those collectors.
     */
    fun loginViaSocial(authType: AuthType) {
        dialogResolver.showLoading()
        // Stopped before being started, so each attempt registers the collectors afresh in
        // viewModelScope.
        with(accountManager.accountEvent) {
            stopCollecting(signInSuccessObserver)
        }
        with(accountManager.errorEvent) {
            stopCollecting(signInFailObserver)
        }

        this.authGroup.postValue(AuthGroup.SOCIAL)
        // In this state updateSubmitEnabled gives canSubmit false.
        setState(SIGN_UP_BY_WITH_SOCIAL)
        with(accountManager.accountEvent) {
            startCollecting(viewModelScope, signInSuccessObserver)
        }
        with(accountManager.errorEvent) {
            startCollecting(viewModelScope, signInFailObserver)
        }

        viewModelScope.launch {
            (accountManager.selectAuth(authType) as AuthStrategy).signIn(SignInUp.EMPTY)
        }
    }

    fun login() {
        dialogResolver.showLoading()

        // If a result arrived less than three seconds ago, the whole attempt runs after a fixed
        // 3000 ms delay; the loading dialog is shown at once in both cases.
        if (inProgress.value!!) {
            val delayTimer = Timer("DELAY_ACTION_TIMER", false)
            delayTimer.schedule(object : TimerTask() {
                override fun run() {
                    delayTimer.cancel()
                    // Launched in viewModelScope from the timer thread, so nothing runs if the
                    // ViewModel was cleared during the delay.
                    viewModelScope.launch {
                        with(accountManager.accountEvent) {
                            stopCollecting(signInSuccessObserver)
                        }
                        with(accountManager.errorEvent) {
                            stopCollecting(signInFailObserver)
                        }

                        authGroup.postValue(AuthGroup.EMAIL_OR_PHONE)
                        with(accountManager.accountEvent) {
                            startCollecting(viewModelScope, signInSuccessObserver)
                        }
                        with(accountManager.errorEvent) {
                            startCollecting(viewModelScope, signInFailObserver)
                        }

                        withContext(Dispatchers.IO) {
                            // The strategy is chosen from inputMode; any other value sends no
                            // sign-in request.
                            if (inputMode.value == SIGN_IN_BY_EMAIL) {
                                (accountManager.selectAuth(AuthType.EMAIL) as AuthStrategy).signIn(SignInUp.signInByEmail(
                                    emailInput.value, passwordInput.value
                                ))
                            } else if (inputMode.value == SIGN_IN_BY_PHONE) {
                                (accountManager.selectAuth(AuthType.PHONE) as AuthStrategy).signIn(SignInUp.signInByPhone(phoneInput.value, passwordInput.value))
                            }
                        }
                    }
                }
            }, 3000L)
        } else {
            // Same steps as the delayed branch, run immediately.
            viewModelScope.launch {
                with(accountManager.accountEvent) {
                    stopCollecting(signInSuccessObserver)
                }
                with(accountManager.errorEvent) {
                    stopCollecting(signInFailObserver)
                }

                authGroup.postValue(AuthGroup.EMAIL_OR_PHONE)
                with(accountManager.accountEvent) {
                    startCollecting(viewModelScope, signInSuccessObserver)
                }
                with(accountManager.errorEvent) {
                    startCollecting(viewModelScope, signInFailObserver)
                }

                withContext(Dispatchers.IO) {
                    if (inputMode.value == SIGN_IN_BY_EMAIL) {
                        (accountManager.selectAuth(AuthType.EMAIL) as AuthStrategy).signIn(
                            SignInUp.signInByEmail(
                                emailInput.value, passwordInput.value
                            )
                        )
                    } else if (inputMode.value == SIGN_IN_BY_PHONE) {
                        (accountManager.selectAuth(AuthType.PHONE) as AuthStrategy).signIn(
                            SignInUp.signInByPhone(phoneInput.value, passwordInput.value)
                        )
                    }
                }
            }
        }
    }

    /**
     * Called by the success collector; stopping both collectors first keeps later account events
     * from reaching this screen.
     */
    internal fun navigateAfterSignIn() {
        with(accountManager.accountEvent) {
            stopCollecting(signInSuccessObserver)
        }
        with(accountManager.errorEvent) {
            stopCollecting(signInFailObserver)
        }

        mainRouter.openMainScreen()
    }

    /**
     * Stops listening for results before closing the auth screen.
     */
    fun cancelSignIn() {
        with(accountManager.accountEvent) {
            stopCollecting(signInSuccessObserver)
        }
        with(accountManager.errorEvent) {
            stopCollecting(signInFailObserver)
        }

        router.close()
    }

    companion object {
        /**
         * The email and phone values double as inputMode values, so setState can copy the page
         * state straight into inputMode.
         */
        const val SIGN_IN_BY_EMAIL = 0
        const val SIGN_IN_BY_PHONE = 1
        const val SIGN_IN_ERROR = 3
        const val SIGN_UP_BY_WITH_SOCIAL = 4

        /**
         * Source retention only: the annotation marks which Ints hold these constants and has no
         * effect at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SignInPageState
    }
}
