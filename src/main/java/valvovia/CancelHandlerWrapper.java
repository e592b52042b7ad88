package valvovia;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;

/**
 * Used to adapt instances of {@link DisposableHandle} or of other classes to {@link CancelHandler} interface.
 */
public final class CancelHandlerWrapper implements CancelHandler {
    /**
     * When the value is 0, target is a Function1 that receives the cancellation cause. For any
     * other value, target is a DisposableHandle that gets disposed.
     */
    public final int kind;
    public final Object target;

    public CancelHandlerWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Throwable th) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(th);
                break;
            default:
                ((DisposableHandle) obj).dispose();
                break;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "CancelHandler.UserSupplied[" + ((Function1) obj).getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) + ']';
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) obj) + ']';
        }
    }
}
