/*
 * Holds the UI state and one-shot events for a showcase feature indicator and tracks whether its
 * lifecycle owner is paused. State starts at DEFAULT and is exposed read-only through uiState,
 * while events travel through a channel read as a flow. It must be added as an observer to a
 * lifecycle for onPause and onResume to flip the paused flag. Its own coroutine scope runs on
 * Dispatchers.Default under a SupervisorJob whose children are cancelled when the view model is
 * cleared.
 */
package com.belroro.compose.showcases.feature

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belroro.mvvm.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ShowcaseFeatureIndicatorViewModel @Inject constructor() : BaseViewModel(), DefaultLifecycleObserver {

    private val mutableState = MutableStateFlow<ShowcaseFeatureIndicatorState>(ShowcaseFeatureIndicatorState.DEFAULT)
    internal val uiState: StateFlow<ShowcaseFeatureIndicatorState> = mutableState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel: send suspends until a collector takes the event,
     * and receiveAsFlow gives each event to only one collector.
     */
    private val channelEvent = Channel<ShowcaseFeatureIndicatorEvent>()
    val events: Flow<ShowcaseFeatureIndicatorEvent> = channelEvent.receiveAsFlow()

    private val paused = AtomicBoolean(false)

    private val countElapsed = AtomicLong(0)

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings or the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)

    override fun onPause(owner: LifecycleOwner) {
        paused.set(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        paused.set(false)
    }

    /**
     * cancelChildren stops running work but leaves the job itself active, so scope can still
     * launch coroutines afterwards.
     */
    override fun onCleared() {
        job.cancelChildren()
    }

    private suspend fun setBannerDelay() = coroutineScope {
    }

    companion object
}
