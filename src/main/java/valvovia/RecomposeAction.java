/*
 * Keeps the modifier, item list, enabled flag, count, timeout, callback and changed flags of one
 * EpisodesLine call. invoke passes them back unchanged with the new composer, so the result
 * depends only on what was captured plus that composer.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.belroro.compose.video.title.composable.lines.series.EpisodesLineKt;

/**
 * Re-runs EpisodesLine with the arguments captured at construction, passing the composer it
 * is invoked with.
 */
public final class RecomposeAction implements Function2 {
    /**
     * The Modifier forwarded as EpisodesLine's first argument.
     */
    public final Modifier state;
    public final List items;
    public final boolean enabled;
    public final int count;
    public final long timeoutMillis;
    public final Function1 callback;
    /**
     * Changed flags from the captured call, reused on every invoke in place of the flags passed to
     * invoke.
     */
    public final int changed;

    public RecomposeAction(Modifier state, List items, boolean enabled, int count, long timeoutMillis, Function1 callback, int changed) {
        this.state = state;
        this.items = items;
        this.enabled = enabled;
        this.count = count;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR with 1 sets the low bit before updateChangedFlags is applied; for example, captured
        // flags of 6 become 7, and 7 stays 7.
        int flags = this.changed | 1;
        Modifier state = this.state;
        List items = this.items;
        boolean enabled = this.enabled;
        int count = this.count;
        long timeoutMillis = this.timeoutMillis;
        Function1 callback = this.callback;
        EpisodesLineKt.EpisodesLine(state, items, enabled, count, timeoutMillis, callback, composer, ResultUtils.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
