/*
 * Keeps the account settings screen state in one MutableStateFlow, exposed read-only as uiState.
 * On construction it records whether Google services are available, then copies three account
 * manager flows into that state: account data, pin code status text and the refreshing flag. Each
 * flow is collected in viewModelScope until the model is cleared. API errors reach a single shared
 * collector that replaces any open dialogs with a generic error dialog. That collector is
 * registered in init and must be unregistered in onCleared. Yandex link and unlink each launch a
 * coroutine that passes this model to a helper action, which reads accountManager from it.
 */
package com.belroro.compose.settings.account

import kotlinx.coroutines.launch
import com.belroro.managers.auth.AuthType
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.SettingsRouter
import com.belroro.utils.GmsHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class SettingsAccountViewModel @Inject constructor(
  val settingsRouter: SettingsRouter,
  val accountManager: AccountManager,
  val dialogResolver: DialogResolver,
  val resourceReader: ResourceReader,
  val analyticsHelper: AnalyticsHelper,
  gmsHelper: GmsHelper
) : BaseViewModel() {

  override fun needsUrlPath(): Boolean = true

  /**
   * Every writer changes the state through update with copy, so each collector sets only its own
   * field and keeps the fields set by the others.
   */
  val state = MutableStateFlow(SettingsAccountState())
  val uiState: StateFlow<SettingsAccountState> = state.asStateFlow()

  /**
   * Kept in a field so the same instance can be passed to stopCollecting in onCleared. It closes
   * all dialogs first so that the error dialog is the only one shown. The dialog's button result
   * is ignored.
   */
  private val apiErrorCollector = FlowCollector<ApiException> {
    dialogResolver.dismissAll()
    dialogResolver.showDialog(
      title = resourceReader.getString(R.string.base_dialog_error_title),
      message = resourceReader.getString(R.string.err_unknown_error),
      isCancelable = true
    ).collectOnce(viewModelScope) { }
  }

  init {
    // Google availability is read once here and is not refreshed later.
    state.update { current ->
      current.copy(
        isGoogleSignInEnabled = gmsHelper.isGmsAvailable()
      )
    }

    accountManager.errorEvent.startCollecting(viewModelScope, apiErrorCollector)

    accountManager.accountDataState
      .onEach { data ->
        dialogResolver.dismissAll()
        state.update {
          it.copy(accountData = data)
        }
      }
      .launchIn(viewModelScope)

    accountManager.pinCodeFlow
      .onEach { pin ->
        val text = if (pin.status == PinCodeStatus.ENABLED) {
          R.string.settings_account_on
        } else {
          R.string.settings_account_off
        }
        state.update { it.copy(parentControlStateText = resourceReader.getString(text)) }
      }
      .launchIn(viewModelScope)

    // The refreshing flag is copied unchanged into isParentControlServiceEnabled.
    accountManager.isRefreshing
      .onEach { refreshing ->
        state.update { it.copy(isParentControlServiceEnabled = refreshing) }
      }
      .launchIn(viewModelScope)
  }

  override fun onScreenTop() {
    analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenContext.urlPath)
  }

  /**
   * The dialog cannot be cancelled, so the user has to press a button. The action runs only for
   * the positive button, and cancel does nothing.
   */
  fun showWriteToSupportDialog(@StringRes title: Int, action: () -> Unit, @StringRes message: Int) {
    dialogResolver.showDialog(
      title = resourceReader.getString(title),
      message = resourceReader.getString(message),
      positive = resourceReader.getString(R.string.general_yes),
      negative = resourceReader.getString(R.string.base_dialog_cancel),
      isCancelable = false
    ).collectOnce(viewModelScope) { result ->
      if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
        action()
      }
    }
  }

  /** Changing the e-mail goes through support. */
  fun openEmailSupport() = settingsRouter.showSupportWithDefaults(OpenSupportSubject.AUTH)

  /** Changing the phone number goes through support. */
  fun openPhoneSupport() = settingsRouter.showSupportWithDefaults(OpenSupportSubject.AUTH)

  /** Links the Yandex ID to this account. */
  fun subscribeOnYandex() {
    viewModelScope.launch { BindSocialAction(this@SettingsAccountViewModel, AuthType.YA).run() }
  }

  /** Unlinks the Yandex ID from this account. */
  fun unsubscribeFromYandex() {
    // The helper calls checkSession on the Yandex auth strategy.
    viewModelScope.launch { UnbindSocialAction(this@SettingsAccountViewModel, AuthType.YA).run() }
  }

  override fun onCleared() {
    // Must run while the collector reference is still the one registered in init.
    accountManager.errorEvent.stopCollecting(apiErrorCollector)
    super.onCleared()
  }
}
