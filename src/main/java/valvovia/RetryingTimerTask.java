/*
 * Abstract TimerTask base whose four helpers run one DecoderState operation and recover from an
 * IOException. On failure, the failed state is marked and saved to the StateStore, and the call is
 * repeated once on a replacement. A second failure propagates to the caller. Callers must continue
 * with the returned state, which is the original only when the first attempt succeeded. toString
 * defers to the subclass's describe.
 */
package valvovia;

import java.io.IOException;
import java.util.TimerTask;

public abstract class RetryingTimerTask extends TimerTask {
    public final StateStore stateStore;

    public RetryingTimerTask(StateStore stateStore) {
        this.stateStore = stateStore;
    }

    // Each decode step retries once with a fresh state after saving the failed one.
    public final DecoderState decodeWithRetry(DecoderState state, DecodeContext context, FrameSource source) throws IOException {
        try {
            state.decode(context, source);
            return state;
        } catch (IOException e) {
            // Flags, enabled and mode are read before bit value 512 is set, so the replacement
            // starts from the original flags, not the marked ones.
            int flags = state.flags;
            boolean enabled = state.enabled;
            int mode = state.mode;
            // currentPosition() is recorded on the failed state before saving, so the StateStore
            // receives it together with the marked flags.
            int position = state.currentPosition();
            state.flags = 512 | flags;
            state.position = position;
            this.stateStore.save(state);
            // The replacement gets only flags, enabled and mode, not the recorded position. An
            // IOException from its decode is not caught, and by then the failed state has already
            // been saved.
            DecoderState retryState = new DecoderState(flags, enabled, mode);
            retryState.decode(context, source);
            return retryState;
        }
    }

    public abstract String describe();

    /**
     * Same recovery as decodeWithRetry; the retry uses the same source and the same offset.
     */
    public final DecoderState decodeAtOffset(DecoderState state, FrameSource source, long offset) throws IOException {
        try {
            state.decodeAt(source, offset);
            return state;
        } catch (IOException e) {
            int flags = state.flags;
            boolean enabled = state.enabled;
            int mode = state.mode;
            int position = state.currentPosition();
            state.flags = 512 | flags;
            state.position = position;
            this.stateStore.save(state);
            DecoderState retryState = new DecoderState(flags, enabled, mode);
            retryState.decodeAt(source, offset);
            return retryState;
        }
    }

    /**
     * Same recovery pattern, applied to decodeFrame.
     */
    public final DecoderState decodeFrame(DecoderState state, FrameSource source) throws IOException {
        try {
            state.decodeFrame(source);
            return state;
        } catch (IOException e) {
            int flags = state.flags;
            boolean enabled = state.enabled;
            int mode = state.mode;
            int position = state.currentPosition();
            state.flags = 512 | flags;
            state.position = position;
            this.stateStore.save(state);
            DecoderState retryState = new DecoderState(flags, enabled, mode);
            retryState.decodeFrame(source);
            return retryState;
        }
    }

    /**
     * Same recovery pattern, applied to decodeHeader with a HeaderSource.
     */
    public final DecoderState decodeHeader(DecoderState state, HeaderSource source) throws IOException {
        try {
            state.decodeHeader(source);
            return state;
        } catch (IOException e) {
            int flags = state.flags;
            boolean enabled = state.enabled;
            int mode = state.mode;
            int position = state.currentPosition();
            state.flags = 512 | flags;
            state.position = position;
            this.stateStore.save(state);
            DecoderState retryState = new DecoderState(flags, enabled, mode);
            retryState.decodeHeader(source);
            return retryState;
        }
    }

    @Override
    public String toString() {
        // Printing the task shows whatever the subclass returns from describe.
        return describe();
    }
}
