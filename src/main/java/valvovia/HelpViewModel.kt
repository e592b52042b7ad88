/*
 * Holds the help screen's state, which starts with empty text values, ErrorCode.NO_ERROR, false
 * and 0L, and is exposed read-only through observeState. In init, each value of the HELP_TIMER
 * preference, defaulting to 0L, is passed to setupTimer inside viewModelScope, and refresh is
 * called once. refresh clears the error and then launches a refresh coroutine on the IO
 * dispatcher.
 */
package valvovia

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.belroro.repositories.support.SupportRepository

class HelpViewModel(
    val navigator: HelpNavigator,
    val appInfo: AppInfoProvider,
    val supportRepository: SupportRepository,
    preferences: PreferencesProvider,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    var timer: CountDownTimer? = null
    override fun isViewTracked() = viewTracked
    val viewTracked = true

    val mutableState: MutableStateFlow<HelpUiState>
    val state: ReadOnlyState

    fun observeState(): StateView {
        return state
    }

    init {
        val empty = TextValue.EMPTY
        mutableState = StateFlows.mutable(HelpUiState(empty, empty, "2.11.1", ErrorCode.NO_ERROR, false, 0L))
        state = ReadOnlyFlows.readOnly(mutableState)

        val timerFlow = preferences.store.observe(SettingsFlagStore.HELP_TIMER, 0L)
        val onTimer = LambdaDispatcher2(2, this, HelpViewModel::class.java, "setupTimer", "setupTimer(J)V", 4, 6)
        FlowLauncher.launchIn(OnEachFlow(timerFlow, onTimer, 2), this.viewModelScope)
        refresh()
    }

    public override fun trackView() {
        AnalyticsTracker.track(analytics, AnalyticsEvent.VIEW, screen.routeName(), null, 12)
    }

    fun refresh() {
        var flow: MutableStateFlow<HelpUiState>
        var value: HelpUiState
        // The compare-and-set loop retries if another writer changed the state in between, so only
        // the error field is reset and other concurrent changes are kept.
        do {
            flow = this.mutableState
            value = flow.value
        } while (!flow.compareAndSet(value, (value as HelpUiState).copy(error = ErrorCode.NO_ERROR)))
        (this.viewModelScope).launch(IoDispatchers.io, block = RefreshBlock(this, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    public override fun onCleared() {
        // The timer is cancelled and cleared so that it cannot keep running after the view model
        // is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}
