package valvovia;

import androidx.compose.runtime.Composer;

/**
 * An entry that reports its column and item counts and draws through the given Composer.
 */
public abstract class RenderableItem {
    public abstract int getColumnCount();

    public abstract int getItemCount();

    public abstract void render(EventFlow eventFlow, Composer composer, int i);
}
