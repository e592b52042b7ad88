/*
 * Keeps player state in a mutable state flow and exposes a read-only view of it. Incoming actions
 * become state updates, playback calls, navigation requests or one-off effects. State updates use
 * compare-and-set retry loops, so a concurrent write between read and set is not lost. Effects are
 * sent from coroutines launched in the view model's scope, and init launches one more coroutine.
 * Clearing pauses playback before the base cleanup.
 */
package valvovia
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class PlayerViewModel2(
    val repository: TabNavigator,
    val player: PlaybackController,
    val scheduler: BillingRepository2,
    val analytics: PlayerAnalytics,
    val navigator: TimedRequestHandler,
    val reducer: PlayerReducer,
    val effectHandler: EffectHandler,
    val playbackController: PlaybackToggle
) : BaseViewModel() {
    val stateFlow: ReadOnlyStateCell
    /**
     * Declared before the init block, so it is set up before init reads it.
     */
    val state: MutableStateCell =
        MutableStateFlow(PlayerState.INITIAL)

    override fun onCleared() {
        playbackController.pause()
        super.onCleared()
    }

    fun handleAction(action: PlayerAction) {
        when (action) {
            is ResetPositionAction -> {
                // Retries until compareAndSet succeeds against the value just read. copyWith's
                // trailing number is passed exactly as written.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, PlayerState.copyWith(current as PlayerState, null, 0, -1L, false, false, 59))) break
                }
            }
            is OpenItemAction -> {
                emitEffect(OpenItemEffect(action.first, action.second))
            }
            is CompleteAction -> {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, PlayerState.copyWith(current as PlayerState, null, 0, 0L, false, true, 15))) break
                }
            }
            is ItemClickAction -> {
                val model = action.item
                val index = action.index
                val position = action.position
                val contentId = model.content.id
                val successCallback =
                    IndexedCallback(11, this, model)
                val errorCallback =
                    ItemRequestFailure(this, model, index, position)
                // Sends the request to navigator with success and failure callbacks bound to this
                // view model and the clicked item. State is not changed here.
                navigator.requestWithFallback(contentId, model, successCallback, errorCallback)
            }
            is OpenDetailsAction -> {
                emitEffect(OpenDetailsEffect(action.first, action.second, action.third))
            }
            is OpenMenuAction -> {
                emitEffect(OpenMenuEffect(action.first, action.second, action.third))
            }
            is PauseChangedAction -> {
                val isPlaying = action.paused
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, PlayerState.copyWith(current as PlayerState, null, 0, 0L, isPlaying, false, 55))) break
                }
                // Reads state again after the update, so a write by another caller in between
                // decides whether playback pauses or resumes.
                if ((state.value as PlayerState).paused) {
                    playbackController.pause()
                } else {
                    playbackController.resume()
                }
            }
            else -> ThrowHelper.throwNoWhenBranch()
        }
    }

    fun emitEffect(effect: PlayerEffect) {
        CoroutineBuilders.launch(
            ViewModelScopeExt.scope(this), null, null,
            ContinuationLambda2(this, effect, null, 4), 3
        )
    }

    init {
        // Runs after state's initializer because declarations execute in textual order.
        stateFlow = StateCells.readOnly(state)
        CoroutineBuilders.launch(
            ViewModelScopeExt.scope(this), null, null,
            MultiStepSuspendLambda(this, null, 19), 3
        )
    }
}
