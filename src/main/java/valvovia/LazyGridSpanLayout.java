/*
 * Lays out grid items from the scope's intervals into lines of itemsPerLine items, answering row
 * counts, row indexes, per-page spans and per-item span sizes. Row and page math treat every item
 * as one cell, while getSpanSize asks the item's own span function.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LazyGridSpanLayout {
    public int lastIndex;
    public int lastStart;
    public int lastSpan;
    /**
     * Must be positive before the row methods run, since getRowIndex divides by it as an int.
     */
    public int itemsPerLine;
    public final LazyScope scope;
    public final ArrayList checkpoints;
    public int cachedIndex;
    public final ArrayList cachedItems;
    /**
     * Span list of the last page built, reused when the next page has the same size; starts empty.
     */
    public List pageSpans;

    public LazyGridSpanLayout(LazyScope scope) {
        this.scope = scope;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new IntPair3(0, 0));
        this.checkpoints = arrayList;
        this.cachedIndex = -1;
        this.cachedItems = new ArrayList();
        this.pageSpans = EmptyList.INSTANCE;
    }

    public final int getRowCount() {
        // For 10 items and 3 per line this gives ceil(3.33) = 4 rows.
        return (int) Math.ceil(getTotalCount() * 1.0 / this.itemsPerLine);
    }

    public final ItemPage getPage(int page) {
        int count = this.itemsPerLine;
        int start = page * count;
        int remaining = getTotalCount() - start;
        // Clamps to what is left: with 10 items and 3 per line, page 3 starts at 9 and gets 1
        // item, and page 4 gets 0.
        if (count > remaining) {
            count = remaining;
        }
        int index = 0;
        if (count < 0) {
            count = 0;
        }
        List spans;
        if (count == this.pageSpans.size()) {
            spans = this.pageSpans;
        } else {
            ArrayList arrayList = new ArrayList(count);
            for (; index < count; index++) {
                arrayList.add(new GridSpan(1L));
            }
            this.pageSpans = arrayList;
            spans = arrayList;
        }
        return new ItemPage(start, spans);
    }

    public final int getRowIndex(int index) {
        if (getTotalCount() <= 0) {
            return 0;
        }
        if (index >= getTotalCount()) {
            Assertions.fail("ItemIndex > total count");
        }
        return index / this.itemsPerLine;
    }

    public final int getTotalCount() {
        return this.scope.intervals.size;
    }

    public final int getSpanSize(int index) {
        SubRange range = this.scope.intervals.get(index);
        // Position inside the interval, e.g. an interval starting at 5 turns index 7 into local
        // index 2.
        int localIndex = index - range.startIndex;
        Function2 span = ((GridItemContent) range.value).span;
        Integer boxedIndex = localIndex;
        return (int) ((GridSpan) span.invoke(SpanScope.INSTANCE, boxedIndex)).value;
    }
}
