/*
 * Draws the item at a given index of the held list inside a column scope, as a search section item
 * or as a plan option card depending on classId. Each call turns the Compose change flags into a
 * decision. When an argument may have changed, it reads the element at that index, wraps the
 * drawing in a replace group and emits it. Otherwise it skips the group so the content already
 * emitted stays.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposableItemRenderer implements ComposableFunction4 {
    /**
     * Picks the branch in invoke: 0 treats the list as section items, and any other value treats
     * it as purchase entities, so the list's element type must match.
     */
    public final int classId;
    public final List items;

    public ComposableItemRenderer(int i, List list) {
        this.classId = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int classId = this.classId;
        List items = this.items;
        // Fallback bits recorded when the composer reports an argument as unchanged: 16 for the
        // index slot and 2 for the scope slot.
        int unchangedIndexFlag = 16;
        int unchangedScopeFlag = 2;
        switch (classId) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                int changedFlags;
                // Mask 6 holds what the caller already knows about the scope argument. Only when
                // both bits are zero does the composer compare the instance, setting 4 if it
                // changed or 2 if not.
                if ((flags & 6) == 0) {
                    changedFlags = flags | (composer.changedInstance(columnScope) ? 4 : unchangedScopeFlag);
                } else {
                    changedFlags = flags;
                }
                // Mask 0x30 does the same for the index: 32 if it changed, 16 if not.
                if ((flags & 0x30) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : unchangedIndexFlag;
                }
                // The first argument is the force bit. The second is true unless the masked flags
                // equal 146 (0x92 = 128 + 16 + 2). For example, flags 0 with both arguments
                // unchanged give 2 | 16 = 18, and 18 & 0x93 = 18 is not 146, so the item is still
                // drawn.
                if (composer.shouldRecompose(changedFlags & 1, (changedFlags & 0x93) != 146)) {
                    // The index is not range-checked here, so an out-of-range value throws from
                    // List.get.
                    SectionItem sectionItem = (SectionItem) items.get(index);
                    composer.startReplaceGroup(514465115);
                    sectionItem.render(SearchSection.Search, composer, 54);
                    composer.endGroup(false);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                int changedFlags;
                if ((flags & 6) == 0) {
                    changedFlags = flags | (composer.changedInstance(columnScope) ? 4 : unchangedScopeFlag);
                } else {
                    changedFlags = flags;
                }
                if ((flags & 0x30) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : unchangedIndexFlag;
                }
                if (composer.shouldRecompose(changedFlags & 1, (changedFlags & 0x93) != 146)) {
                    // The list must hold purchase entities for this branch, or the cast throws.
                    PurchaseEntity purchaseEntity = (PurchaseEntity) items.get(index);
                    composer.startReplaceGroup(431973749);
                    // The only padding is at the bottom, sized from a dimension resource read in
                    // the current composition.
                    float bottomPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
                    Modifier modifier = PaddingKt.paddingDefault(Modifier.Companion, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
                    PurchaseEntity defaultEntity = PurchaseEntity.DEFAULT;
                    PlanOptionCardKt.PlanOptionCard(purchaseEntity, modifier, composer, 8);
                    composer.endGroup(false);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
