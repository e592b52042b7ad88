/*
 * Binds a callback to a stored value and index and forwards them when invoked, ignoring the
 * argument passed to `invoke`. With kind 0 the callback must be a two-argument function taking a
 * TileItem and the boxed index. With any other kind it must be a one-argument function that
 * receives a new ItemClick built from the FavoriteEntity and the index. If the callback or value
 * has the wrong type for the kind, the casts throw ClassCastException.
 */
package valvovia;

import com.belroro.entity.FavoriteEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingAction implements Function1 {
    public final int kind;
    public final int index;
    public final Object value;
    public final kotlin.Function callback;

    public ForwardingAction(kotlin.Function callback, Object value, int index, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int index = this.index;
        Object value = this.value;
        kotlin.Function callback = this.callback;
        switch (kind) {
            case 0:
                ((Function2) callback).invoke((TileItem) value, Integer.valueOf(index));
                return Unit.INSTANCE;
            default:
                ((Function1) callback).invoke(new ItemClick((FavoriteEntity) value, index));
                return Unit.INSTANCE;
        }
    }
}
