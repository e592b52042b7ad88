/*
 * Reacts to live stream states collected from a flow by updating a LivePlayerFragment. Retry and
 * signal-change states call the fragment's optional callbacks, and idle is ignored. A config-ready
 * state wires the feedback flag, the cast sender, the view params, the playback mode and the
 * player listener into the fragment's view model, and may then show a watermark. The fragment's
 * live stream controls and player view must be set before a config-ready state arrives, or emit
 * throws.
 */
package valvovia

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.belroro.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LiveStreamStateCollector(val view: LivePlayerFragment) : FlowCollector<LiveStreamState> {
    override suspend fun emit(value: LiveStreamState) {
        when (value) {
            // The callbacks are nullable, so a null callback makes these states do nothing.
            RetryRequestedState -> view.onErrorRetry?.invoke()
            SignalChangedState -> view.onSignalChange?.invoke()
            IdleState -> Unit
            is ConfigReadyState -> {
                val liveStreamControls = view.liveStreamControls
                    ?: error("Live stream controls are not initialized")
                // Feedback is offered only when the player configuration has a report-problem URL.
                liveStreamControls.setFeedbackAvailabile(view.getViewModel().getPlayerConfiguration().reportProblemUrl != null)
                view.updateControls()
                val remoteConfiguration = value.remoteConfig
                view.cafSender = remoteConfiguration.x()
                // Any earlier network job is cancelled before a new one is launched on the main
                // dispatcher.
                view.networkJob?.cancel(null)
                view.networkJob = view.playerScope.launch(
                    Dispatchers.Main, block = SendCafSenderLambda(view, null)
                )
                val vm = view.getViewModel()
                val playerContainer = view.playerContainer
                val tvisContainer = view.tvisContainer
                val playerView = requireNotNull(view.playerView) { "Player view is null" }
                val delay = view.delay
                // The view params are stored before the playback mode changes, so the mode change
                // can see the current views.
                vm.viewParams = TvPlayerController.FragmentViewParams(
                    liveStreamControls, playerContainer, tvisContainer, playerView, delay
                )
                // The initial mode is replaced by live playback once the view is attached
                if (vm.stateHolder.getCurrentMode() is PlaybackMode.Initial) {
                    vm.changePlaybackMode(PlaybackMode.Live)
                } else {
                    // Otherwise the current mode is applied again so that it takes effect on the
                    // new views.
                    vm.changePlaybackMode(vm.stateHolder.getCurrentMode())
                }
                vm.controllerScope.launch(Dispatchers.Main, block = ApplyViewParamsLambda(vm, null))
                val vm2 = view.getViewModel()
                val cafStateListener = view.cafStateListener
                vm2.playerListener = cafStateListener
                val watermarkData = remoteConfiguration.O0()
                // If there is no watermark data or no token, emit returns here and the watermark
                // container is left untouched.
                val uidToken = watermarkData?.a() ?: return
                val watermarkContainer = view.rootView?.findViewById<LinearLayout>(R.id.watermark_container)
                watermarkContainer?.setVisibility(View.VISIBLE)
                DeviceIdProvider.getDeviceId()
                // The container is shown whatever the outcome, but the uid and session text are
                // filled in only when the device id equals the token.
                if (DeviceIdProvider.getDeviceId() == uidToken) {
                    val txtUid = watermarkContainer?.findViewById<TextView>(R.id.txt_uid)
                    val sessionId = AdSessionInfo.getSessionId()
                    txtUid?.setText("${uidToken}:${sessionId}")
                }
            }
        }
    }
}
