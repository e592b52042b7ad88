/*
 * Packs six small callbacks into one Function1: kind picks the branch in invoke, and value and
 * target supply the captured data. The branches prefetch list items, scale a page by its distance
 * from the current page, place one or many layout items, insert a collection into a list at an
 * index, or register a run of lazy items. Every branch returns Unit except the insertion, which
 * returns the boxed result of addAll.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatchLambda implements Function1 {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Both constructors store the same three fields; only the parameter order differs, so callers
     * can use either overload.
     */
    public ActionDispatchLambda(int value, Object target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    public ActionDispatchLambda(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ActionOwner actionOwner = (ActionOwner) this.target;
                ComposeContinuation composeContinuation = (ComposeContinuation) obj;
                ListState listState = actionOwner.listState;
                // Enter and leave the current snapshot again without read observation
                Snapshot snapshot = ComposeUtilsKt2.currentSnapshot();
                Function1 readObserver = snapshot != null ? snapshot.readObserver() : null;
                ComposeUtilsKt2.restoreCurrent(snapshot, ComposeUtilsKt2.makeCurrent(snapshot), readObserver);
                listState.getClass();
                int count = composeContinuation.requestedCount;
                // A requested count of -1 falls back to 2, so with value 5 the loop prefetches
                // indices 5 and 6.
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    composeContinuation.prefetch(this.value + i);
                }
                return Unit.INSTANCE;
            case 1:
                AdStateHolder adStateHolder = (AdStateHolder) this.target;
                GraphicsLayerParams graphicsLayerScope = (GraphicsLayerParams) obj;
                // The distance plus the page offset is clamped to 0..1 and inverted. For current
                // page 2, value 2 and offset 0.25 the lerp fraction is 0.75, while a page one or
                // more away gets 0.
                float pageDistance = adStateHolder.currentPage() - this.value;
                graphicsLayerScope.setScaleY(Interpolation.lerp(0.9f, 1.0f, 1.0f - ClampMath.clamp(Math.abs(adStateHolder.pageOffset() + pageDistance), 0.0f, 1.0f)));
                return Unit.INSTANCE;
            case 2:
                ListItemInfo listItemInfo = (ListItemInfo) this.target;
                ListLayout listLayout = (ListLayout) obj;
                // The single item is placed at x 0 and moved up by value.
                ListLayout.place(listLayout, listItemInfo, 0, -this.value);
                return Unit.INSTANCE;
            case 3:
                ArrayList arrayList = (ArrayList) this.target;
                ListLayout listLayout2 = (ListLayout) obj;
                int totalHeight = this.value;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ListItemInfo listItemInfo2 = (ListItemInfo) arrayList.get(i);
                    // Each item is centred vertically in totalHeight: height 60 in 100 gives y 20,
                    // and an item taller than totalHeight gets a negative offset.
                    ListLayout.placeRelative(listLayout2, listItemInfo2, 0, (totalHeight - listItemInfo2.height) / 2);
                }
                return Unit.INSTANCE;
            case 4:
                Collection collection = (Collection) this.target;
                // addAll inserts at index value and reports whether the list changed, so an empty
                // collection yields false; an index past the size throws
                // IndexOutOfBoundsException.
                return Boolean.valueOf(((List) obj).addAll(this.value, collection));
            default:
                ActionTarget actionTarget = (ActionTarget) this.target;
                LazyScope lazyScope = (LazyScope) obj;
                lazyScope.getClass();
                int itemCount = this.value;
                ActionItemContent content = new ActionItemContent(1, actionTarget);
                LazyScope.items(lazyScope, itemCount, ComposableLambdaKt.composableLambdaInstance(1128937448, true, content));
                return Unit.INSTANCE;
        }
    }
}
