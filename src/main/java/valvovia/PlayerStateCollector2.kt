/*
 * Runs one of five player-event handlers against a PlayerViewModel, picked by caseIndex: progress
 * and completion, a new playback entity, a speed change, a selection, and audio-device or
 * foreground events. create builds a fresh instance with the same view model and index and stores
 * the incoming value in event; invoke then runs invokeSuspend on that instance once. No branch
 * suspends, so each call finishes synchronously and returns Unit, or null after the no-match
 * error. UI state changes go through compare-and-set retry loops on viewModel.uiState, so an
 * update racing with another writer is recomputed from the newest value instead of being lost.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import android.media.AudioManager
import com.belroro.compose.player.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class PlayerStateCollector2(
    @JvmField val viewModel: PlayerViewModel,
    continuation: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Value handed to create; each branch casts it to the event type that branch expects.
     */
    @JvmField
    var event: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val collector = PlayerStateCollector2(viewModel, completion, 0)
                collector.event = value
                return collector
            }
            1 -> {
                val collector = PlayerStateCollector2(viewModel, completion, 1)
                collector.event = value
                return collector
            }
            2 -> {
                val collector = PlayerStateCollector2(viewModel, completion, 2)
                collector.event = value
                return collector
            }
            3 -> {
                val collector = PlayerStateCollector2(viewModel, completion, 3)
                collector.event = value
                return collector
            }
            else -> {
                // Any index other than 0 to 3 maps to the audio-device handler, index 4.
                val collector = PlayerStateCollector2(viewModel, completion, 4)
                collector.event = value
                return collector
            }
        }
    }

    /**
     * The second argument must be a Continuation or the cast throws; the first argument becomes
     * the event.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PlayerStateCollector2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val progressEvent = this.event as PlayerEvent?
                ResultUtils.throwOnFailure(result)
                // A null progress event is ignored and the branch still returns Unit.
                if (progressEvent != null) {
                    val controller = viewModel.controller
                    if (progressEvent is ProgressUpdate) {
                        val holder = controller.holder
                        // Without a player holder the duration falls back to the large negative
                        // constant, so the integer division below yields 0 for ordinary positions.
                        val duration = if (holder != null) holder.player.duration else -9223372036854775807L
                        // Percent is position times 100 divided by duration; position 30000 with
                        // duration 120000 gives 3000000 / 120000 = 25.
                        val percent = (progressEvent.position * 100L / duration).toInt()
                        // The record is tied to the id of whatever entity currentEntity holds at
                        // this moment.
                        viewModel.lastProgress = ProgressRecord(
                            (viewModel.currentEntity.value as PlayBackEntity).id,
                            progressEvent.position,
                            percent,
                        )
                    } else {
                        // Any event that is neither an update nor a completion reaches the
                        // no-match error.
                        if (progressEvent !is ProgressComplete) {
                            KotlinErrors.noWhenBranchMatched()
                            return null
                        }
                        val uiState = viewModel.uiState
                        // When another item exists, a navigate command is offered; otherwise
                        // playback stops and the controls in uiState are rewritten.
                        if ((uiState.value as PlayerUiState).hasNext) {
                            viewModel.commands.offer(NavigateCommand(NextItem()))
                        } else {
                            // The controller is stopped first; the loop then replaces the controls
                            // with a copy built from the current ones.
                            controller.stop()
                            // retry until the compare-and-set wins
                            do {
                                val current = uiState.value
                                val currentState = current as PlayerUiState
                            } while (!uiState.compareAndSet(
                                    current,
                                    PlayerUiState.copy(
                                        currentState, null, null, null, null, null, null, null, null, null, null,
                                        ControlsState.copy(currentState.controls, true, false, 2), false, false, false, null, 31743,
                                    ),
                                )
                            )
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val uiState = viewModel.uiState
                val entity = this.event as PlayBackEntity?
                ResultUtils.throwOnFailure(result)
                // Only a real entity changes anything; PlayBackEntity.EMPTY leaves both the UI
                // state and the tracker untouched.
                if (entity != PlayBackEntity.EMPTY) {
                    // The first update passes the new entity into the copy of playbackInfo; each
                    // retry rebuilds the copy from the latest state value.
                    do {
                        val current = uiState.value
                        val currentState = current as PlayerUiState
                    } while (!uiState.compareAndSet(
                            current,
                            PlayerUiState.copy(
                                currentState, null, null, null, null,
                                PlaybackInfo.copy(currentState.playbackInfo, false, null, false, false, entity, false, false, 111),
                                null, null, null, null, null, null, false, false, false, null, 32751,
                            ),
                        )
                    )
                    // A second, separate update then copies playbackInfo again from a fresh read,
                    // this time without passing the entity.
                    do {
                        val current = uiState.value
                        val currentState = current as PlayerUiState
                    } while (!uiState.compareAndSet(
                            current,
                            PlayerUiState.copy(
                                currentState, null, null, null, null,
                                PlaybackInfo.copy(currentState.playbackInfo, false, null, false, false, null, false, false, 63),
                                null, null, null, null, null, null, false, false, false, null, 32751,
                            ),
                        )
                    )
                    // The previous trackerJob is cancelled and the flag is set before the launch,
                    // so while trackerStarted stays true a later entity does not start a second
                    // tracker.
                    if (entity != PlayBackEntity.EMPTY && !viewModel.trackerStarted) {
                        JobTools.cancel(viewModel.trackerJob)
                        viewModel.trackerStarted = true
                        Coroutines.launch(viewModel.trackerScope, null, null, TrackPlaybackTask(viewModel, entity, null), 3)
                    }
                }
                return Unit
            }
            2 -> {
                val speedEvent = this.event as OnChangeSpeed
                ResultUtils.throwOnFailure(result)
                // The speed is applied to playback first and only then stored as currentSpeed; a
                // null event fails the cast before either step.
                viewModel.applySpeed(speedEvent.speed)
                viewModel.currentSpeed = speedEvent.speed
                return Unit
            }
            3 -> {
                val selection = this.event as SelectionEvent
                ResultUtils.throwOnFailure(result)
                val primary = selection.primary
                val secondary = selection.secondary
                val uiState = viewModel.uiState
                // Swaps in a SelectionState built from the event's primary and secondary values,
                // retrying until no concurrent writer has changed the state in between.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(
                        current,
                        PlayerUiState.copy(
                            current as PlayerUiState, null, null, SelectionState(primary, secondary), null, null, null, null, null, null, null,
                            null, false, false, false, null, 32763,
                        ),
                    )
                )
                return Unit
            }
            else -> {
                val connector = viewModel.connector
                val deviceEvent = this.event as AudioDeviceEvent
                ResultUtils.throwOnFailure(result)
                if (deviceEvent is ListeningChanged) {
                    val enabled = deviceEvent.enabled
                    val monitor = viewModel.audioMonitor
                    // Enabling registers the device callback with a null handler, so AudioManager
                    // delivers callbacks on the main looper, then refreshes the device list;
                    // disabling only unregisters.
                    if (enabled) {
                        (monitor.audioManager as AudioManager).registerAudioDeviceCallback(monitor.deviceCallback as DeviceCallback, null)
                        monitor.refreshDevices()
                    } else {
                        (monitor.audioManager as AudioManager).unregisterAudioDeviceCallback(monitor.deviceCallback as DeviceCallback)
                    }
                } else {
                    // A detached output and a noisy-audio event both send the same pause signal,
                    // and only if the connector has a listener.
                    val isDetached = deviceEvent is OutputDetached
                    val pause = PauseSignal.INSTANCE
                    if (isDetached) {
                        connector.listener?.onEvent(pause)
                    } else if (deviceEvent is OutputNoisy) {
                        connector.listener?.onEvent(pause)
                    } else {
                        // Any other device event reaches the no-match error and the branch returns
                        // null.
                        if (deviceEvent !is ForegroundChanged) {
                            KotlinErrors.noWhenBranchMatched()
                            return null
                        }
                        // Coming to the foreground starts four update jobs; going to the
                        // background stops the first three in DELAYED mode, and this branch does
                        // not stop the watchdog.
                        if (deviceEvent.isForeground) {
                            viewModel.startPositionUpdates()
                            viewModel.startStatsUpdates()
                            viewModel.startHeartbeat()
                            viewModel.startWatchdog()
                        } else {
                            val mode = StopMode.DELAYED
                            viewModel.stopPositionUpdates(mode)
                            viewModel.stopStatsUpdates(mode)
                            viewModel.stopHeartbeat(mode)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
