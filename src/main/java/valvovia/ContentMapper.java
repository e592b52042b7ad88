/*
 * Transforms a ListValue screen state in one of two modes fixed by the constructor. In mode 0 the
 * payload is an IndexedCondition, and the list is cut after the last item that satisfies it. In
 * mode 1 the payload is a ListValue of screens built at construction, and it replaces any input.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContentMapper implements ValueTransformer2, ValueMarker {
    public final /* synthetic */ int mode;
    public final Object payload;

    public ContentMapper(IndexedCondition indexedCondition) {
        this.mode = 0;
        this.payload = indexedCondition;
    }

    @Override // valvovia.ValueTransformer2
    public final ScreenState6 transform(ScreenState6 screenState6) {
        switch (this.mode) {
            case 0:
                ListValue listValue = (ListValue) screenState6;
                listValue.getClass();
                List list2 = listValue.items;
                // The search starts from the last index and calls the condition with each index
                // and its item.
                int index = ListUtils.getLastIndex(list2);
                // walk back to the last element that matches; keep everything up to it
                while (true) {
                    if (-1 < index) {
                        if (!((Boolean) ((IndexedCondition) this.payload).invoke(Integer.valueOf(index), list2.get(index))).booleanValue()) {
                            index--;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    // When no item matches, the original ListValue comes back unchanged instead of
                    // an empty list. Example: items [a, b, c, d] with the condition true only at
                    // index 1 give take(2) = [a, b].
                    return index != -1 ? new ListValue(CollectionsKt.take(list2, index + 1)) : listValue;
                }
            default:
                ((ListValue) screenState6).getClass();
                // The input is only cast to ListValue; its contents play no part in the result.
                return (ListValue) this.payload;
        }
    }

    public ContentMapper(ConditionalTextBlock conditionalTextBlock, Screen[] screenArr) {
        this.mode = 1;
        // Puts the conditional text block first and the screens after it, so the stored list reads
        // [block, screens...].
        SpreadList spreadList = new SpreadList(2);
        spreadList.add(conditionalTextBlock);
        spreadList.addSpread(screenArr);
        ArrayList arrayList = spreadList.list;
        Screen[] screenArr2 = (Screen[]) arrayList.toArray(new Screen[arrayList.size()]);
        this.payload = new ListValue(ListUtils.listOf(screenArr2));
    }
}
