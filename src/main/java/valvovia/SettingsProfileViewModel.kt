/*
 * Backs the profile settings screen. It switches or updates an account through the account
 * manager, refreshes the profile on success, and on failure shows an error dialog and marks the UI
 * state. UI state lives in a MutableStateFlow, exposed read-only as uiStateFlow and changed with a
 * compare-and-set loop. onCleared cancels the view model's own scope before delegating to the base
 * class.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import com.belroro.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.belroro.base.BaseViewModel

class SettingsProfileViewModel(
  val profileRepository: AccountManager,
  val dialogController: AdPlayerRouter,
  val dialogFactory: DialogResolver,
  val resourceProvider: BillingRepository2,
  val analytics: AnalyticsTracker,
  val dispatchers: AnalyticsSender
) : BaseViewModel() {
  var isSaving: Boolean = false

  val viewModelScope: CoroutineScope =
      CoroutineScope(DispatcherKey.dispatcher.plus(ComposeSerialUtils.createEmptyRle()))

  val uiState: MutableStateFlow<ProfileUiState> =
      MutableStateFlow(ProfileUiState.initial)

  val uiStateFlow: StateFlow<ProfileUiState> = ErrorSupport.asStateFlow(uiState)

  var sessionId: UUID = AppIdentifier.defaultId

  /**
   * Starts the initial load as soon as the view model is built, in the scope obtained from
   * ComposeHelpers5 rather than the viewModelScope field.
   */
  init {
    CoroutineLauncher2.launch(
      ComposeHelpers5.getViewModelScope(this),
      null,
      null,
      InitLambda(this, null, 0),
      3
    )
  }

  override fun onCleared() {
    viewModelScope.cancel()
    super.onCleared()
  }

  public suspend fun handleClick(profile: Profile) {
    AnalyticsTracker.trackEventDefaults(
      analytics,
      EventType4.CLICK,
      SessionId.current(),
      ProfileEventParams(profile, 2),
      4
    )
    // The repository must be a DefaultAccountManager; any other implementation fails this cast.
    val result: ApiResult =
        (profileRepository as DefaultAccountManager).switchAccount(profile)
    // A success refreshes only while isSaving is false, and a result that is neither success nor
    // error does nothing.
    if (result is ApiSuccess2) {
      if (!isSaving) refreshProfile()
    }
    if (result is ApiError2) showErrorDialog(LifecycleEvent.ON_CREATE)
  }

  public suspend fun refreshProfile() {
    // withContext suspends the caller until the refresh task finishes on the main dispatcher.
    CoroutineLauncher2.withContext(Dispatchers.Main, SuspendTask4(this, null, 28))
  }

  fun showErrorDialog(event: LifecycleEvent) {
    // The when lists ON_CREATE and ON_UPDATE with no else, so any further LifecycleEvent value
    // needs its own title here.
    val errorTitle =
        when (event) {
          LifecycleEvent.ON_CREATE -> {
              val provider: BillingRepository2 = resourceProvider

              val args = arrayOfNulls<Any>(0)

              (provider as ResourceProvider).getFormattedString(R.string.settings_profile_data_create_error, args)
            }
          LifecycleEvent.ON_UPDATE -> {
              val provider: BillingRepository2 = resourceProvider

              val args = arrayOfNulls<Any>(0)

              (provider as ResourceProvider).getFormattedString(R.string.settings_profile_data_update_error, args)
            }
        }
    val errorMessage: String

    val provider: BillingRepository2 = resourceProvider

    val args = arrayOfNulls<Any>(0)

    errorMessage = (provider as ResourceProvider).getFormattedString(R.string.dialog_default_error, args)
    val positiveButton: PositiveDialogButton =
        PositiveDialogButton(
          (provider as ResourceProvider).getString(
            R.string.dialog_default_close
          ),
          ClickTarget.Close,
          4
        )
    CoroutineLauncher2.launchIn(
      DialogResolver.createDialog(
        dialogFactory,
        errorTitle,
        positiveButton,
        errorMessage,
        null,
        null,
        null,
        true,
        497
      ), ComposeHelpers5.getViewModelScope(this), null
    )
    // Retries until no other writer has changed uiState between the read and the write, so
    // concurrent updates are not lost.
    do {
      val oldValue = uiState.value
    } while (!uiState.compareAndSet(
        oldValue,
        ProfileUiState.copyOf(
          oldValue,
          null,
          false,
          null,
          true,
          false,
          null,
          false,
          null,
          231
        )
      ))
  }

  public suspend fun handleUpdate(profile: Profile) {
    val result: ApiResult =
        (profileRepository as DefaultAccountManager).updateAccount(profile)
    if (result is ApiSuccess2) refreshProfile()
    if (result is ApiError2) showErrorDialog(LifecycleEvent.ON_UPDATE)
  }
}
