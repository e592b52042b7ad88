/*
 * Composable row content that renders each BottomBarItem with the same weight of 1.0 and item.tag
 * applied to its modifier. The item at $selectedIndex is marked selected. Each item gets a
 * remembered SelectItemAction built from $onSelect and its index.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class LayerItemsContent implements ContentBlock {
    public final ArrayList $items;
    public final Function1 $onSelect;
    public final int $selectedIndex;

    public LayerItemsContent(int i, ArrayList arrayList, Function1 function1) {
        this.$items = arrayList;
        this.$selectedIndex = i;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        WeightScope scope = (WeightScope) scopeArg;
        wo6 composer = (wo6) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        // When the bits in mask 6 are clear, 4 or 2 is OR-ed in depending on composer.g(scope).
        // The check that follows, on masks 1 and 19, decides whether the items are rendered or
        // composer.T() is called instead.
        if ((flags & 6) == 0) {
            flags |= composer.g(scope) ? 4 : 2;
        }
        if (composer.Q(flags & 1, (flags & 19) != 18)) {
            Iterator iterator = this.$items.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i2 = i + 1;
                // Guards the running index against int overflow before it is used.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                BottomBarItem item = (BottomBarItem) next;
                Modifier modifier = androidx.compose.ui.platform.a.a(WeightScope.weight(scope, Modifier.Companion, 1.0f), item.tag);
                boolean selected = i == this.$selectedIndex;
                Function1 onSelect = this.$onSelect;
                // A new action is built and stored with j0 only when g or e return true for
                // onSelect or the index, or when N returns SlotMarkers.EMPTY. Otherwise the stored
                // action is reused.
                boolean changed = composer.g(onSelect) | composer.e(i);
                Object remembered = composer.N();
                if (changed || remembered == SlotMarkers.EMPTY) {
                    remembered = new SelectItemAction(onSelect, i);
                    composer.j0(remembered);
                }
                BaseStateHolder.renderItem(item, selected, (Function0) remembered, modifier, composer, 0);
                i = i2;
            }
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
