/*
 * A stateless four-argument composable lambda, shared through INSTANCE, that renders SlotContent
 * in a row scope unless Compose lets it skip.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSlot implements ComposableFunction4 {
    public static final ComposableSlot INSTANCE = new ComposableSlot();

    @Override
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        RowScope scope = (RowScope) scopeObject;
        ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The mask 0x81 checks bits 0 and 7 of changed; for example, 128 gives equal, so
        // shouldExecute may skip and the group is closed, while 129 or 0 gives not equal.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            SlotContent.render(0, composer, null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
