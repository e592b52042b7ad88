/*
 * Hosts the combined sign-in and sign-up flow as a navigation screen whose state lives entirely in
 * a Hilt view model. On launch it seeds the model from the `started` entry point, tags the
 * analytics context and activates the screen. It then renders UnitedAuthScreenFrame from the
 * model's screenState and sends every UI action back through handleAction. handleAction edits
 * model fields such as email, password, phone and country, patches screenStateFlow, tracks click
 * analytics and drives navigation through authRouter and mainRouter.
 */
package com.belroro.compose.auth.united

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belroro.compose.auth.united.composable.UnitedAuthScreenFrame
import com.belroro.compose.settings.legal.LegalType
import com.belroro.managers.auth.AuthType
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.ForceSetPortraitOrientation
import com.belroro.navigation.widget.SetSoftInputMode
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.ExperimentalModoApi
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import kotlinx.coroutines.flow.update

/**
 * ## Контракт экрана
 *
 * @param started - откуда вызван экран авторизации:
 * [AuthStartedFrom.OnBoarding] = из онбординга,
 * [AuthStartedFrom.Settings] = из настроек,
 * [AuthStartedFrom.Watch] = из просмотра фильма
 */
@Parcelize
class UnitedAuthScreen(
    val started: AuthStartedFrom
) : BaseScreen(UnitedAuthScreen::class) {
    /**
     * Defaults to Unknown, which takes the else branch on launch, so loading is shown and
     * setupStarted runs.
     */
    constructor() : this(AuthStartedFrom.Unknown)

    @ExperimentalModoApi
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // Throws IllegalStateException with this message when no owner is provided, instead of
        // creating a view model with no scope.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Scoped to this owner, so recompositions get the same instance and handleAction always
        // acts on the model that feeds the frame.
        val model: UnitedAuthViewModel = hiltViewModel(owner)

        // Seeding runs in a screen effect rather than in the composable body, so it is not
        // repeated on every recomposition.
        LaunchedScreenEffect {
            model.authStartedFrom = started
            // Watch passes background assets, and a missing background or field becomes an empty
            // string. OnBoarding passes its product. Only the remaining entry points show loading
            // and call setupStarted here.
            when (started) {
                is AuthStartedFrom.Watch -> model.contentAssets =
                    ContentAssets(
                        hContent = started.background?.hProductBackground ?: "",
                        vContent = started.background?.vProductBackground ?: ""
                    )

                is AuthStartedFrom.OnBoarding -> model.product = started.product
                else -> {
                    model.showLoading()
                    model.setupStarted()
                }
            }

            // Later click events read model.screenContext.urlPath, so this sets "/auth" as their
            // path.
            model.updateScreenContext(SimpleScreenContext("/auth"))
            model.activateScreen(this@UnitedAuthScreen.screenKey.value)
        }
        ForceSetPortraitOrientation()
        SetSoftInputMode()

        // Each new state emitted by the model recomposes the frame.
        val screenState by model.screenState.collectAsState()
        UnitedAuthScreenFrame(
            state = screenState,
            actions = { handleAction(model, it) },
            eventFlow = model.sideEffects
        )
    }

    /**
     * Обработка [actions] для данного экрана [UnitedAuthScreen]
     */
    internal fun handleAction(model: UnitedAuthViewModel, actions: UnitedAuthActions) {
        // Routers and helpers are read from the model once per action, so navigation uses whatever
        // the model currently holds.
        val mainRouter = model.mainRouter
        val authRouter = model.authRouter
        val analyticsHelper = model.analyticsHelper
        val screenStateFlow = model.screenStateFlow
        Timber.tag(logTag).d("Accepted action: $actions")

        when (actions) {
            is UnitedAuthActions.ChangeEmail -> {
                model.email = actions.email
                model.refreshInputState()
            }

            is UnitedAuthActions.ChangePassword -> {
                model.password = actions.password
                model.refreshInputState()
            }

            is UnitedAuthActions.ChangePhone -> {
                // The phone is stored as digits only, whatever formatting the field delivered.
                val newPhone = actions.phone.extractDigits()
                // Edits that lengthen a phone already at the selected country's digit count are
                // dropped, while deletions still go through. For example, with a 10-digit country
                // and 10 stored digits, an 11th digit is ignored but going back to 9 is accepted.
                val isTooLong = model.country.matchesDigitCount(model.phone)
                        && newPhone.length > model.phone.length
                if (isTooLong) return

                model.phone = newPhone

                // Lists every country whose pattern matches anywhere in the digits.
                val matchingCountries = countries.filter {
                    it.phoneRegex.toRegex().containsMatchIn(newPhone)
                }
                // The country changes only if none is chosen yet or at least one country matches.
                // One match selects that country, several matches reset it to empty, and zero
                // matches keep the current choice.
                if (model.country == Country.empty || matchingCountries.isNotEmpty()) {
                    model.country = if (matchingCountries.size == 1)
                        matchingCountries.first() else Country.empty
                }

                // The input mask follows the country resolved above, so it changes together with
                // the detected country.
                val transformation = PhoneVisualTransformation(
                    mask = model.country.primaryFormat
                )
                // Only an InputPhone state is patched; in any other state the update leaves it
                // unchanged.
                screenStateFlow.update { state ->
                    if (state is UnitedAuthScreenState.InputPhone)
                        state.copy(phone = model.phone, phoneTransformation = transformation)
                    else state
                }
                // Any accepted phone edit clears the previous error.
                model.setErrorMessage("")
            }

            UnitedAuthActions.LoginByPhoneNumber -> {
                model.switchState(UnitedAuthScreenState.InputPhone(phoneTransformation = model.phoneTransformation))
            }

            UnitedAuthActions.SignUp -> model.signUp()

            UnitedAuthActions.SubmitPassword -> model.signIn()

            UnitedAuthActions.SubmitEmail -> model.onSubmitEmail()

            UnitedAuthActions.SubmitPhone -> model.onSubmitPhone()

            UnitedAuthActions.ForgotPassword -> {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, model.screenContext.urlPath) {
                    mapOf("name" to "click_forgot_password")
                }
                // Collectors are stopped before leaving for password restore, and the input is
                // reset only after the route is opened.
                model.stopCollectors()
                // The restore screen gets the email only for EMAIL auth. Any other auth type sends
                // "+" followed by the country-formatted phone.
                authRouter.openRestorePassword(
                    currentAuthType = if (model.authType == AuthType.PHONE)
                        CurrentAuthType.PHONE else CurrentAuthType.EMAIL,
                    currentLogin = if (model.authType == AuthType.EMAIL) model.email else
                        "+${model.country.format(model.phone)}"
                )
                model.resetInput()
            }

            UnitedAuthActions.LoginByYandexId -> {
                // Stores YA as the model's auth type. Because the when below maps YA, type is
                // never null on this path.
                val authType = AuthType.YA.also { model.authType = it }
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, model.screenContext.urlPath) {
                    mapOf("name" to "click_continue_with_ya")
                }
                // Switches to SignBySocial with no previous state before the login starts.
                model.switchState(UnitedAuthScreenState.SignBySocial(prevState = null))
                val type = when (authType) {
                    AuthType.YA -> SignInSocialType.YANDEX
                    else -> null
                }
                if (type != null) {
                    // Loading and collectors are set up before loginViaSocial so its results are
                    // observed.
                    model.showLoading()
                    model.startCollectors()
                    model.loginViaSocial(authType, type)
                }
            }

            UnitedAuthActions.CreateNewAccount -> model.resetInput()

            // The skip click is tracked only from the email input state.
            UnitedAuthActions.Skip -> {
                if (screenStateFlow.value is UnitedAuthScreenState.InputEmail) {
                    analyticsHelper.trackEvent(
                        AnalyticsAction.CLICK,
                        model.screenContext.urlPath
                    ) {
                        mapOf("name" to "click_skip_auth_or_registr")
                    }
                }
                // If any login ids are saved, the PIN check takes over and no screen is closed or
                // opened here.
                if (model.accountManager.loginIdsFlow.value.isNotEmpty()) {
                    model.checkPinCode()
                    return
                }
                model.hideLoading()

                // From email input, the auth flow closes and the purchase screen opens only when
                // auth started from Settings. From any other state, the flow closes and the main
                // screen opens.
                if (screenStateFlow.value is UnitedAuthScreenState.InputEmail) {
                    authRouter.close()
                    if (model.authStartedFrom is AuthStartedFrom.Settings) mainRouter.openPurchaseScreen()
                } else {
                    authRouter.close()
                    mainRouter.openMainScreen()
                }
            }

            UnitedAuthActions.Retry -> {
                // Retry does nothing unless the state is NetworkError. A NetworkError without
                // prevState throws IllegalStateException. Otherwise the submit for the failed step
                // is replayed, and any other previous state does nothing.
                val state = screenStateFlow.value as? UnitedAuthScreenState.NetworkError ?: return
                val prevState = state.prevState ?: error("Error onRetry")
                when (prevState) {
                    is UnitedAuthScreenState.InputEmail -> {
                        model.onSubmitEmail()
                    }

                    is UnitedAuthScreenState.InputPhone -> {
                        model.onSubmitPhone()
                    }

                    is UnitedAuthScreenState.SignUp -> {
                        model.signUp()
                    }

                    is UnitedAuthScreenState.SignIn -> {
                        model.signIn()
                    }

                    else -> Unit
                }
            }

            // The error is cleared first, even when Back is then ignored in InputEmail or Loading.
            UnitedAuthActions.Back -> {
                model.setErrorMessage("")
                val currentState = screenStateFlow.value
                if (currentState is UnitedAuthScreenState.InputEmail
                    || currentState is UnitedAuthScreenState.Loading
                ) return
                when (currentState) {
                    is UnitedAuthScreenState.SignIn -> {
                        analyticsHelper.trackEvent(
                            AnalyticsAction.CLICK,
                            model.screenContext.urlPath
                        ) { mapOf("name" to "click_back_sign_in") }
                    }

                    is UnitedAuthScreenState.SignUpBySocial -> {
                        // Completes the pending social result with false, if one exists.
                        // SocialSignUp below completes it with true.
                        model.socialSignInResult?.complete(false)
                    }

                    else -> {}
                }
                // Runs after the tracking or completion above, so those still see the current
                // state.
                model.restorePreviousState()
            }

            is UnitedAuthActions.OnUriClick -> mainRouter.openLegal(LegalType.valueOf(actions.tag))

            is UnitedAuthActions.OnLegalCheckChanged ->
                model.emitSideEffect(UnitedAuthSideEffects.SignUpButtonEnabled(actions.value))

            UnitedAuthActions.SocialSignUp -> {
                model.socialSignInResult?.complete(true)
            }
        }
    }

    /**
     * Returns 0, reporting no special contents for the Parcelable contract.
     */
    override fun describeContents(): Int {
        return 0
    }
}
