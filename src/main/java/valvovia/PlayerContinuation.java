/*
 * Continuation that keeps the resume result and fields for a download item and flag, and re-enters
 * PlayerViewModel.loadContent with itself when resumed.
 */
package valvovia;

import com.belroro.compose.player.PlayerViewModel;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;

public final class PlayerContinuation extends Continuation3 {
    public DownloadVideoItem item;
    public boolean flag;
    public Object result;
    public int continuationState;
    public final PlayerViewModel viewModel;

    public PlayerContinuation(final PlayerViewModel viewModel, final Continuation3 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit (Integer.MIN_VALUE) of the state before loadContent is called again
        // with this continuation.
        this.continuationState |= -2147483648;
        return this.viewModel.loadContent(null, false, this);
    }
}
