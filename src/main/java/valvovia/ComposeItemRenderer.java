/*
 * Draws one entry of a column-scoped indexed list, taking the scope, the index, the Composer and
 * the change flags. It fills in the change bits the caller left unset, then either skips the group
 * or renders the SectionItem at that index in the General showcase style.
 */
package valvovia;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.belroro.repositories.models.showcases.lines.ShowcaseStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposeItemRenderer implements Function4 {
    public final List items;

    public ComposeItemRenderer(List list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller left the scope bits (mask 6) unset, records 4 when the scope changed since
        // the last composition and 2 when it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        // The same is done for the index in mask 48: 32 if it changed, 16 if not.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the flags masked by 147 equal 146, meaning the bits worth
        // 2, 16 and 128 are set and the bit worth 1 is clear. For example, flags 18 still run it.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // Indices outside the list fail in get, and each element must be a SectionItem.
            SectionItem item = (SectionItem) this.items.get(index);
            // This group must stay paired with the endReplaceGroup call below.
            composer.startReplaceGroup(-503435534);
            item.render(ShowcaseStyle.General, composer, 54);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
