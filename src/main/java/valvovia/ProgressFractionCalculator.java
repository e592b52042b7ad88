/*
 * Computes a fraction from 0 to 1 from a LazyListState each time it is invoked. The result is 1
 * while the last list item is not visible. Otherwise it measures how far the last item's end, plus
 * offset, reaches past the viewport end, spread over a range of 10.
 */
package valvovia;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

public final class ProgressFractionCalculator implements Function0 {
    public final LazyListState source;
    public final float offset;

    public ProgressFractionCalculator(LazyListState contentRepository2, float f) {
        this.source = contentRepository2;
        this.offset = f;
    }

    @Override
    public final Object invoke() {
        float fraction;
        LazyListLayoutInfo layout = this.source.getLayoutInfo();
        LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionsKt.lastOrNull(layout.getVisibleItemsInfo());
        // An empty visible list falls back to index 0. With zero total items this never matches
        // -1, so the result is 1.
        int lastIndex = lastVisible != null ? lastVisible.getIndex() : 0;
        if (lastIndex == layout.getTotalItemsCount() - 1) {
            LazyListItemInfo indexedItem2 = (LazyListItemInfo) CollectionsKt.last(layout.getVisibleItemsInfo());
            int viewportEnd = layout.getViewportEndOffset();
            float f = indexedItem2.getOffset() + indexedItem2.getSize() + this.offset;
            // Example: item offset 900, size 150, offset 0 and viewport end 1045 give (1050 -
            // 1045) / 10 = 0.5. An end at or before the viewport end gives 0.
            fraction = RangesKt.coerceIn((f - viewportEnd) / 10.0f, 0.0f, 1.0f);
        } else {
            fraction = 1.0f;
        }
        return Float.valueOf(fraction);
    }
}
