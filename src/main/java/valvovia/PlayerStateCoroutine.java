/*
 * Three coroutine bodies that each apply one Boolean to a PlayerViewModel, chosen by kind. Kind 0
 * plays or pauses the controller. Kind 1 writes the flag into the header state of uiState and
 * leaves picture-in-picture when the flag is false and PiP is on. Any other kind writes the flag
 * into the speed control state. invoke unboxes the Boolean, create copies it into a fresh instance
 * as flag, and that instance runs invokeSuspend.
 */
package valvovia;

import com.belroro.compose.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PlayerStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from the Boolean argument, and read once at the start of invokeSuspend.
     */
    public boolean flag;
    public final int kind;
    public final PlayerViewModel viewModel;

    public PlayerStateCoroutine(PlayerViewModel playerViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        PlayerViewModel playerViewModel = this.viewModel;
        switch (i) {
            case 0:
                PlayerStateCoroutine playerStateCoroutine = new PlayerStateCoroutine(playerViewModel, continuation, 0);
                // A null or non-Boolean argument fails here with an exception.
                playerStateCoroutine.flag = ((Boolean) obj).booleanValue();
                return playerStateCoroutine;
            case 1:
                PlayerStateCoroutine playerStateCoroutine2 = new PlayerStateCoroutine(playerViewModel, continuation, 1);
                playerStateCoroutine2.flag = ((Boolean) obj).booleanValue();
                return playerStateCoroutine2;
            default:
                PlayerStateCoroutine playerStateCoroutine3 = new PlayerStateCoroutine(playerViewModel, continuation, 2);
                playerStateCoroutine3.flag = ((Boolean) obj).booleanValue();
                return playerStateCoroutine3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((PlayerStateCoroutine) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlayerStateCoroutine) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerStateCoroutine) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = this.flag;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                PlayerController playerController = this.viewModel.controller;
                if (z) {
                    playerController.play();
                } else {
                    playerController.pause();
                }
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.flag;
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                StateFlowImpl stateFlowImpl = this.viewModel.uiState;
                // Compare-and-set retry loop: if another update lands between the read and the
                // write, compareAndSet fails and the copy is rebuilt from the fresh value.
                while (true) {
                    Object value = stateFlowImpl.getValue();
                    ScreenState screenState = (ScreenState) value;
                    // The new screen state copies the old one with a new header state, which
                    // itself copies the old header and carries z2. copy$default fills in the
                    // remaining placeholder arguments.
                    if (stateFlowImpl.compareAndSet(value, ScreenState.copy$default(screenState, null, null, null, null, null, null, HeaderState.copy$default(screenState.headerState, false, false, false, null, null, null, false, z2, false, false, 895), null, null, null, null, false, false, false, null, 32703))) {
                        // The state is read again after the successful write, so the PiP check
                        // sees the value just stored or a later one.
                        if (!z2 && ((ScreenState) stateFlowImpl.getValue()).isInPipMode) {
                            // Only a false flag can force an exit from PiP; true never does.
                            this.viewModel.exitPipMode();
                        }
                        return Unit.INSTANCE;
                    }
                }
            default:
                boolean z3 = this.flag;
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                StateFlowImpl stateFlowImpl2 = this.viewModel.uiState;
                while (true) {
                    Object value2 = stateFlowImpl2.getValue();
                    ScreenState screenState2 = (ScreenState) value2;
                    // Same retry loop, replacing speedControl with a copy that carries z3.
                    if (stateFlowImpl2.compareAndSet(value2, ScreenState.copy$default(screenState2, null, null, null, null, null, null, null, null, null, null, null, false, false, false, ControlsState.copy$default(screenState2.speedControl, false, 0.0f, z3, 3), 16383))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
