/*
 * Keeps one ScreenState4 for a code-entry screen in a state flow and exposes it read-only as
 * uiState. At construction it subscribes to a stored long value under the latest-SMS-time key,
 * which feeds setupTimer, and to the auth provider's events, which feed authEventHandler. It then
 * fills in the new-code button label from a string resource. Every state change is a copy of the
 * current value written with compareAndSet. The countdown timer lives in timer and is cancelled in
 * onCleared.
 */
package valvovia

import kotlinx.coroutines.flow.launchIn
import android.os.CountDownTimer
import com.belroro.R
import androidx.media3.exoplayer.dash.manifest.EventStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CodeTimerViewModel(
    val authProcessSource: AuthProcessSource,
    val phoneRepository: PhoneRepository,
    val resourceProvider: ResourceProvider,
    val authProvider: AuthProvider,
    val analyticsTracker: AnalyticsTracker,
    flagStore: FlagStoreDelegate,
    val dispatchers: CoroutineDispatchers,
    val navigator: Navigator,
) : BaseViewModel() {

    override val isAvailable: Boolean = true

    /**
     * Only written through read-copy-compareAndSet loops, so a change made concurrently causes a
     * retry rather than a lost update.
     */
    val state: MutableStateCell = MutableStateFlow(ScreenState4.INITIAL)
    val uiState: StateFlowDelegate = state.asStateFlow()
    var timer: CountDownTimer? = null

    init {
        val latestSendSmsTimeFlow: PreferenceFlow =
            flagStore.getLongFlow(FlagStoreDelegate.latestSendSmsTimeKey, 0L)
        TransformingFlow(latestSendSmsTimeFlow, this::setupTimer, 2).launchIn(ComposeHelpers5.getViewModelScope(this))
        val eventFlow: EventStream = authProvider.authEvents
        TransformingFlow(eventFlow, this::authEventHandler, 2).launchIn(ComposeHelpers5.getViewModelScope(this))
        // Repeats until no other write slipped in between reading state and storing the copy.
        do {
            val oldState: Any? = state.value
            val oldMut: ScreenState4 = oldState as ScreenState4
            val args: Array<Any> = emptyArray()
            val newState: ScreenState4 = oldMut.copy(
                newCodeButtonText = resourceProvider.getString(R.string.auth_restore_password_phone_btn_new_code, *args)
            )
        } while (!state.compareAndSet(oldState, newState))
    }

    override fun onCleared() {
        // Stops any running countdown so it cannot tick after the model is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun updateButtonState() {
        do {
            val oldState: Any? = state.value
            val oldMut: ScreenState4 = oldState as ScreenState4
            // Confirm is enabled only for a code of exactly 4 characters together with a phone
            // number accepted by the DEFAULT validator.
            val newState: ScreenState4 = oldMut.copy(
                isConfirmEnabled = (uiState.source.value as ScreenState4).code.length == 4 &&
                    PhoneNumberValidator.DEFAULT.isValid((uiState.source.value as ScreenState4).phone)
            )
        } while (!state.compareAndSet(oldState, newState))
    }

    companion object {
        @JvmStatic
        fun normalizePhoneNumber(phone: String): String {
            val sb = StringBuilder()
            for (ch in phone) {
                if (Character.isDigit(ch)) {
                    sb.append(ch)
                }
            }
            return buildString {
                append("+")
                append(sb.toString())
            }
        }
    }
}
