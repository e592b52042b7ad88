package valvovia;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ProgressFractionCalculator implements Function0 {
    public final ContentRepository2 source;
    public final float offset;

    public ProgressFractionCalculator(ContentRepository2 contentRepository2, float f) {
        this.source = contentRepository2;
        this.offset = f;
    }

    @Override
    public final Object invoke() {
        float fraction;
        VisibleLayout layout = this.source.layoutInfo();
        IndexedItem2 lastVisible = (IndexedItem2) CollectionsKt.X(layout.visibleItems);
        // With no visible items the index falls back to 0.
        int lastIndex = lastVisible != null ? lastVisible.index : 0;
        // Only when the last item is visible does the fraction depend on how far its end, plus
        // offset, lies past viewportEnd over a 10-unit span. An end of 1005 with viewportEnd 1000
        // gives 0.5, and the result is clamped to 0..1. Otherwise it is 1.
        if (lastIndex == layout.totalItemCount - 1) {
            IndexedItem2 indexedItem2 = (IndexedItem2) CollectionsKt.last(layout.visibleItems);
            int viewportEnd = layout.viewportEnd;
            float f = indexedItem2.offset + indexedItem2.size + this.offset;
            fraction = ClampMath.clamp((f - viewportEnd) / 10.0f, 0.0f, 1.0f);
        } else {
            fraction = 1.0f;
        }
        return Float.valueOf(fraction);
    }
}
