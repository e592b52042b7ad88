package valvovia;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * An entry that reports its column and item counts and draws through the given Composer. The flow
 * render gets is the pager's scroll state (true while between pages), as the live
 * WatchingTabItem.Content takes it.
 */
public abstract class RenderableItem {
    public abstract int getColumnCount();

    public abstract int getItemCount();

    public abstract void render(SharedFlow eventFlow, Composer composer, int i);
}
