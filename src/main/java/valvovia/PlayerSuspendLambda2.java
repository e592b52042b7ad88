/*
 * Runs one of four coroutine bodies against a player view model, chosen by variant. create returns
 * a fresh instance with the same variant and view model, and invoke passes its receiver to create
 * and then runs invokeSuspend, so the receiver is only cast, never stored. Variant 0 copies the
 * current speed into the speed panel, variant 1 rebuilds the tracks panel and controls from the
 * active track list, and variants 2 and 3 ask the view model to refresh. Every change to screen
 * state goes through a compareAndSet retry loop that rebuilds the copy from the freshest value.
 */
package valvovia;

import com.belroro.compose.player.PlayerViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PlayerSuspendLambda2 extends SuspendLambdaBase implements Function2 {
    public final int variant;
    public final PlayerViewModel viewModel;

    public PlayerSuspendLambda2(PlayerViewModel model, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = model;
    }

    /**
     * The receiver value is ignored; only the view model and variant carry over into the new
     * instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int variant = this.variant;
        PlayerViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return new PlayerSuspendLambda2(viewModel, continuation, 0);
            case 1:
                return new PlayerSuspendLambda2(viewModel, continuation, 1);
            case 2:
                return new PlayerSuspendLambda2(viewModel, continuation, 2);
            default:
                return new PlayerSuspendLambda2(viewModel, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (variant) {
            case 0:
                return ((PlayerSuspendLambda2) create((ScopeHandle) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlayerSuspendLambda2) create((ScopeHandle) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PlayerSuspendLambda2) create((ScopeHandle) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                // The last variant expects a ProducerHandle receiver; the first three expect a
                // ScopeHandle, and a receiver of the wrong type throws ClassCastException.
                return ((PlayerSuspendLambda2) create((ProducerHandle) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        PlayerViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                    // Rethrows a failed resume result before any state is touched.
                    ResultUtils.throwOnFailure(result);
                    MutableFlowState screenState = viewModel.screenState;
                    Object current;
                    PlayerState state;
                    // Reading, copying and compareAndSet repeat until no other writer has replaced
                    // the state in between, so a concurrent update is never overwritten with a
                    // stale copy.
                    do {
                        current = screenState.getValue();
                        state = (PlayerState) current;
                    } while (!screenState.compareAndSet(current,
                            PlayerState.copy(state, null, null, null,
                            SpeedPanelState.copy(state.speedPanel, false, ((Number) viewModel.speedState.state.getValue()).floatValue(), 0.0F, 5), null, null, null,
                            null, null, null, null, false, false, false, null, 32759)));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    MutableFlowState screenState = viewModel.screenState;
                    // The selected id is looked up in whichever list the current playback state
                    // marks as active.
                    long selectedId = viewModel.selectedTrackId;
                    MutableFlowState playbackFlow = viewModel.playbackState;
                    int index;
                    // The labelled blocks give two exits: leaving the inner block on an exhausted
                    // list sets index to -1, and breaking out of the loop on a match jumps past
                    // that assignment.
                    search: {
                        missing: {
                            if (((PlaybackState) playbackFlow.getValue()).useSecondaryList) {
                                Iterator iterator = viewModel.secondaryTracks.iterator();
                                index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break missing;
                                    }
                                    // For ids [7, 9, 4] and selected id 9 the loop stops with
                                    // index 1; for id 5 the iterator runs out and index becomes
                                    // -1.
                                    if (((TrackItem) iterator.next()).id == selectedId) {
                                        break;
                                    }
                                    index++;
                                }
                            } else {
                                Iterator iterator = viewModel.primaryTracks.iterator();
                                index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break missing;
                                    }
                                    if (((TrackItem) iterator.next()).id == selectedId) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            break search;
                        }
                        index = -1;
                    }
                    // The active list is chosen again by re-reading the playback flag.
                    List tracks = ((PlaybackState) playbackFlow.getValue()).useSecondaryList ? viewModel.secondaryTracks : viewModel.primaryTracks;
                    Object current;
                    PlayerState state;
                    do {
                        current = screenState.getValue();
                        state = (PlayerState) current;
                    } while (!screenState.compareAndSet(current,
                            PlayerState.copy(state, null, null, null, null, null, null, null, null,
                            TracksPanelState.copy(state.tracksPanel, false, tracks, 0L, null, index, 59), null, null, false, false, false, null, 32511)));
                    Object latest;
                    PlayerState latestState;
                    // Controls are updated in a second, separate retry loop, so observers can see
                    // the new tracks panel before the controls change.
                    do {
                        latest = screenState.getValue();
                        latestState = (PlayerState) latest;
                    } while (!screenState.compareAndSet(latest,
                            PlayerState.copy(latestState, null, null, null, null,
                            ControlsState.copy(latestState.controls, false, null, false, viewModel.currentTrack() != null, null, false, false, 119), null, null, null,
                            null, null, null, false, false, false, null, 32751)));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    // Variants 2 and 3 both refresh the view model and change no state here.
                    viewModel.refreshState();
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    viewModel.refreshState();
                    return Unit.INSTANCE;
                }
        }
    }
}
