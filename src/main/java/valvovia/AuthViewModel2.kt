/*
 * Holds the account settings screen state in a mutable state flow that starts with empty account
 * data, and exposes it read-only as uiState. At construction, the Google sign-in flag is set once
 * in that state. Four flows from the AuthRepository2 cast of authFlow are then attached to
 * handlers: router events, profile, auth status and code-sent state. These are launched in the
 * view model scope, so they stop when that scope ends. showDialog builds an OK/cancel dialog from
 * resource strings and hands the caller's action to the lambda that collects the dialog result.
 */
package valvovia

import kotlinx.coroutines.flow.launchIn
import com.belroro.R
import kotlinx.coroutines.flow.asStateFlow

/**
 * Handles authentication-related settings actions and coordinates UI state updates and events.
 */
class AuthViewModel2(
    private val navigator: AdPlayerRouter,
    private val authFlow: AccountManager,
    private val dialogs: DialogResolver,
    private val strings: BillingRepository2,
    private val analytics: AnalyticsTracker,
    args: ContextProvider
) : BaseViewModel() {

    /**
     * Both fields refer to the same flow: only this class writes through mutableState, while
     * observers read uiState.
     */
    private val mutableState: ede<SettingsAccountState>
    val uiState: StateFlowHolder<SettingsAccountState>

    init {
        val flowStateIn = hwd.d(
            SettingsAccountState(
                AccountData.EMPTY,
                false,
                "",
                false
            )
        )
        mutableState = flowStateIn
        uiState = flowStateIn.asStateFlow()
        // Rereads the current value on each pass and retries until flowStateIn.j returns true for
        // the value read and its copy. The flag is true only when isAvailable returns 0 for the
        // required version code.
        while (true) {
            val it = flowStateIn.value
            val copy = it.copy(
                isGoogleSignInEnabled = GoogleApiAvailabilityHolder.instance.isAvailable(
                    args.context,
                    GmsVersionCodes.REQUIRED_VERSION
                )
                        == 0
            )
            if (flowStateIn.j(it, copy)) {
                break
            }
        }

        // Each subscription casts authFlow to AuthRepository2, so any other AccountManager
        // implementation throws ClassCastException here during construction.
        TransformingFlow(
            (authFlow as AuthRepository2).router,
            AdaptedReference(
                2,
                this,
                AuthViewModel2::class.java,
                "authEventHandler",
                "authEventHandler(Lcom/belroro/account/api/AuthProcess;)V",
                4,
                5
            ),
            2
        ).launchIn(ComposeHelpers5.getViewModelScope(this))
        TransformingFlow(
            (authFlow as AuthRepository2).profile,
            SettingsAccountJob(this, null, 0),
            2
        ).launchIn(ComposeHelpers5.getViewModelScope(this))
        TransformingFlow(
            (authFlow as AuthRepository2).authStatusState,
            SettingsAccountJob(this, null, 1),
            2
        ).launchIn(ComposeHelpers5.getViewModelScope(this))
        TransformingFlow(
            (authFlow as AuthRepository2).isCodeSentState,
            StateUpdateJob(this, null, 7),
            2
        ).launchIn(ComposeHelpers5.getViewModelScope(this))
    }

    override fun isCancellable(): Boolean = true

    /**
     * Logs a VIEW event carrying the current screen's name; the remaining arguments go through the
     * defaults helper.
     */
    override fun trackScreenView() {
        AnalyticsTracker.trackEventDefaults(
            analytics,
            EventType4.VIEW,
            screen.screenName(),
            null,
            12
        )
    }

    /**
     * The message goes through formatString, while the title and both button labels use getString.
     * The cancel label is attached to a neutral button targeting ClickTarget.Close.
     */
    fun showDialog(titleRes: Int, messageRes: Int, action: () -> Unit) {
        val resources = strings as ResourceProvider
        val message = resources.formatString(messageRes)
        val caption = resources.getString(titleRes)
        val positiveText = resources.getString(R.string.settings_account_dlg_ok)
        val negativeText = resources.getString(R.string.dialog_default_cancel)
        CoroutineLauncher2.collectResult(
            DialogResolver.show(
                dialogs,
                caption,
                PositiveDialogButton(text = positiveText),
                message,
                null,
                Neutral(
                    text = negativeText, name = ClickTarget.Close
                ),
                null,
                false,
                465
            ),
            ComposeHelpers5.getViewModelScope(this),
            ActionSuspendLambda(action, null, 22)
        )
    }

}
