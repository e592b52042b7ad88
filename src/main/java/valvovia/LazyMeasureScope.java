/*
 * Measure scope for lazy items that forwards every density, size and layout call to a wrapped
 * SubcomposeScope. It adds compose(index), which subcomposes one item on demand. The item adapter
 * is created once from the content cache's factory. compose checks a per-scope map by index and
 * subcomposes only on a miss, so repeated requests for the same index return the same list.
 */
package valvovia;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyMeasureScope implements MeasureScope {
    public final ValueMap cache;
    public final ComposableLambdaCache content;
    /**
     * Created once in the constructor, so every item that compose resolves comes from this one
     * adapter instance.
     */
    public final SlotAdapter itemProvider;
    /**
     * The wrapped SubcomposeScope. Each override below forwards to it, and compose subcomposes
     * through it.
     */
    public final SubcomposeScope density;

    public LazyMeasureScope(ComposableLambdaCache composableLambdaCache, SubcomposeScope subcomposeScope) {
        this.content = composableLambdaCache;
        this.density = subcomposeScope;
        this.itemProvider = (SlotAdapter) composableLambdaCache.factory.invoke();
        IntMapFactory.create();
        this.cache = new ValueMap();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public final long convertSize(long j) {
        return this.density.convertSize(j);
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float toDpFromSp(long j) {
        return this.density.toDpFromSp(j);
    }

    /**
     * Only null counts as a miss, so a stored list, even an empty one, is returned without
     * touching the adapter again. Subcomposition therefore happens at most once per index for this
     * scope.
     */
    public final List compose(int i) {
        ValueMap valueMap = this.cache;
        List list = (List) valueMap.get(i);
        if (list != null) {
            return list;
        }
        SlotAdapter slotAdapter = this.itemProvider;
        // The adapter's object for index i is used as the slot id passed to subcompose, which ties
        // the content to that object rather than to the index.
        Object obj = slotAdapter.get(i);
        Object itemType = slotAdapter.getItemType(i);
        Function2 itemContent = this.content.getContent(i, obj, itemType);
        List subcompose = this.density.subcompose(obj, itemContent);
        // Caches under the index, so a second compose(i) skips both the adapter lookups and
        // subcomposition.
        valueMap.put(i, subcompose);
        return subcompose;
    }

    /**
     * Both layout overloads forward unchanged; this class adds no placement logic of its own.
     */
    @Override
    public final MeasureResult layout(int i, int i2, Map map, Function1 function1) {
        return this.density.layout(i, i2, map, function1);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    @Override
    public final long toSp(float f) {
        return this.density.toSp(f);
    }

    @Override
    public final float toDp(int i) {
        return this.density.toDp(i);
    }

    @Override
    public final long toSize(long j) {
        return this.density.toSize(j);
    }

    @Override
    public final float toPx(float f) {
        return this.density.toPx(f);
    }

    @Override
    public final float toPx(long j) {
        return this.density.toPx(j);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float toDp(float f) {
        return this.density.toDp(f);
    }

    @Override
    public final long toEm(float f) {
        return this.density.toEm(f);
    }

    @Override
    public final MeasureResult layout(int i, int i2, Map map, Function1 function1, Function1 function12) {
        return this.density.layout(i, i2, map, function1, function12);
    }
}
