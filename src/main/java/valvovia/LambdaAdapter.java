/*
 * A one-argument callback that turns a click on a download into a screen action. Variant 0 sends
 * ItemClick and any other variant sends ItemLongClick to the stored callback. Both actions are
 * built from the entity captured at construction. The DownloadEntity passed to invoke must be
 * non-null and of that type, but is otherwise ignored.
 */
package valvovia;

import com.belroro.compose.watching.downloads.WatchingDownloadScreenActions;
import com.belroro.entity.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Function1 {
    public final /* synthetic */ int variant;
    public final Function1 callback;
    public final DownloadEntity entity;

    public LambdaAdapter(Function1 function1, DownloadEntity scope, int i) {
        this.variant = i;
        this.callback = function1;
        this.entity = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((DownloadEntity) obj).getClass();
                Function1 function1 = this.callback;
                // Uses this.entity rather than the argument, so the action always names the entity
                // fixed when the adapter was built.
                WatchingDownloadScreenActions.ItemClick itemClick2 = new WatchingDownloadScreenActions.ItemClick(this.entity);
                function1.invoke(itemClick2);
                return Unit.INSTANCE;
            default:
                ((DownloadEntity) obj).getClass();
                Function1 function12 = this.callback;
                WatchingDownloadScreenActions.ItemLongClick secondaryClick = new WatchingDownloadScreenActions.ItemLongClick(this.entity);
                function12.invoke(secondaryClick);
                return Unit.INSTANCE;
        }
    }
}
