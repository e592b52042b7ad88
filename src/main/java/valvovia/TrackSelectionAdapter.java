/*
 * One adapter that can act as a track info factory for two track selectors or as a Play Services
 * task continuation, depending on what first and second hold. Each method casts them to its own
 * types, so an instance works only in the role its constructor arguments match, and any other use
 * throws ClassCastException.
 */
package valvovia;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class TrackSelectionAdapter implements DefaultTrackSelector$TrackInfo$Factory, TaskAwaiter, yads.ff0 {
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TrackSelectionAdapter(Object factory, Object adapter, boolean flag) {
        this.first = factory;
        this.second = adapter;
        this.flag = flag;
    }

    @Override
    public List a(int rendererIndex, yads.l83 trackGroup, int[] formatSupport) {
        return ((yads.if0) this.first).a((yads.af0) this.second, this.flag, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] formatSupport) {
        // Passes the stored selector, its parameters and the flag through to
        // DefaultTrackSelector.f, together with the renderer index, group and support array.
        return DefaultTrackSelector.f((DefaultTrackSelector) this.first, (DefaultTrackSelector.Parameters) this.second, this.flag, rendererIndex, group, formatSupport);
    }

    @Override
    public Object awaitResult(Task result) {
        Context context = (Context) this.first;
        Intent data = (Intent) this.second;
        // A task whose Integer result is not 402 is returned as it is. getResult throws if the
        // task did not succeed.
        if (((Integer) result.getResult()).intValue() != 402) {
            return result;
        }
        return AdSubscriptions.bind(context, data, this.flag).continueWith(new InlineExecutor(1), new ResultMapper(20));
    }
}
