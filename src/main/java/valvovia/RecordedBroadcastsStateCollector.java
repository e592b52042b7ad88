/*
 * Coroutine block that reacts to each BroadcastsState emitted for the live player fragment, moving
 * the recorded-broadcasts view and the view model between a chosen programme, live playback and
 * fallback playback. create copies the block with the state stored in L$0, invoke runs that copy,
 * and invokeSuspend reads the state back and acts on it without suspending.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import ru.welsavia.channelone.tv1player.ui.RecordedBroadcastsView;

public final class RecordedBroadcastsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state passed to create; invokeSuspend casts it to BroadcastsState.
     */
    public Object L$0;
    public final LivePlayerFragment this$0;

    public RecordedBroadcastsStateCollector(LivePlayerFragment livePlayerFragment, Continuation<? super RecordedBroadcastsStateCollector> continuation) {
        super(2, continuation);
        this.this$0 = livePlayerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordedBroadcastsStateCollector recordedBroadcastsStateCollector = new RecordedBroadcastsStateCollector(this.this$0, continuation);
        recordedBroadcastsStateCollector.L$0 = obj;
        return recordedBroadcastsStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps each emitted state in its own instance.
        return ((RecordedBroadcastsStateCollector) create((BroadcastsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any state is handled.
        ResultUtils.throwOnFailure(obj);
        BroadcastsState state = (BroadcastsState) this.L$0;
        // BroadcastsStateNone falls through to return Unit with no change.
        if (!(state instanceof BroadcastsStateNone)) {
            if (state instanceof ProgrammeChosen) {
                // The view field is re-read and null-checked before each step, so with no view
                // only the view model calls run.
                RecordedBroadcastsView recordedBroadcastsView2 = this.this$0.recordedBroadcastsView;
                if (recordedBroadcastsView2 != null) {
                    recordedBroadcastsView2.setVisibility(8);
                }
                RecordedBroadcastsView recordedBroadcastsView3 = this.this$0.recordedBroadcastsView;
                if (recordedBroadcastsView3 != null) {
                    recordedBroadcastsView3.setVodMode(false);
                    recordedBroadcastsView3.updateLayoutForConfiguration(recordedBroadcastsView3.getResources().getConfiguration());
                }
                this.this$0.getViewModel().resumePlayback(false);
                this.this$0.getViewModel().playProgramme(((ProgrammeChosen) state).programme, true);
            } else if (state instanceof NoopHolder) {
                RecordedBroadcastsView recordedBroadcastsView4 = this.this$0.recordedBroadcastsView;
                if (recordedBroadcastsView4 != null) {
                    recordedBroadcastsView4.setVisibility(8);
                }
                RecordedBroadcastsView recordedBroadcastsView5 = this.this$0.recordedBroadcastsView;
                if (recordedBroadcastsView5 != null) {
                    recordedBroadcastsView5.setVodMode(false);
                    recordedBroadcastsView5.updateLayoutForConfiguration(recordedBroadcastsView5.getResources().getConfiguration());
                }
                this.this$0.getViewModel().resumePlayback(false);
                LivePlayerViewModel viewModel = this.this$0.getViewModel();
                // An active player switches straight to live; any other player state uses
                // fallbackToLive instead.
                if (viewModel.playerState.getValue() instanceof PlayerState.Active) {
                    viewModel.switchToLive(true, true);
                } else {
                    viewModel.fallbackToLive(false);
                }
            } else {
                if (!(state instanceof LiveChosen)) {
                    ThrowHelper.throwNoWhenBranch();
                    return null;
                }
                LivePlayerFragment.Companion companion = LivePlayerFragment.Companion;
                // A live choice leaves the view as it is, resumes playback with true and checks
                // the live buffer.
                this.this$0.getViewModel().resumePlayback(true);
                this.this$0.getViewModel().checkLiveBuffer();
            }
        }
        return Unit.INSTANCE;
    }
}
