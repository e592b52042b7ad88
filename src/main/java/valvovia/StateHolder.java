/*
 * Lazy-layout interval content for a pager that holds a single interval built at construction.
 * getIntervals hands Compose that same list.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.foundation.pager.PagerIntervalContent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class StateHolder extends LazyLayoutIntervalContent {
    /**
     * Built once in the constructor and never replaced, so every getIntervals call returns the
     * same instance.
     */
    public final MutableIntervalList store;
    public final Function1 transform;

    public StateHolder(Function4 composableFunction4, Function1 function1, int i) {
        this.transform = function1;
        // The store is seeded with one interval of i items whose PagerIntervalContent pairs the
        // given function and composable.
        MutableIntervalList channelBuffer = new MutableIntervalList();
        // The count i must not be negative, and with i = 0 the list stays empty.
        channelBuffer.addInterval(i, new PagerIntervalContent(function1, composableFunction4));
        this.store = channelBuffer;
    }

    @Override
    public final MutableIntervalList getIntervals() {
        return this.store;
    }
}
