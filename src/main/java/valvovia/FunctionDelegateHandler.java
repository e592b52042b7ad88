/*
 * Adapts a two-argument suspend function into a pointer input handler; invoke forwards the scope
 * and continuation to the wrapped delegate. Equality goes by delegate identity. Any object that is
 * both a PointerInputEventHandler and a FunctionAdapter equals this one when its function delegate
 * is the same instance. hashCode uses the delegate's hash so that equal adapters hash alike.
 */
package valvovia;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Function;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionDelegateHandler implements PointerInputEventHandler, FunctionAdapter {
    public final Function2 delegate;

    public FunctionDelegateHandler(Function2 downloadSuspendLambda) {
        this.delegate = downloadSuspendLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PointerInputEventHandler) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return this.delegate == ((FunctionAdapter) obj).getFunctionDelegate();
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope contentHolder2, Continuation continuation) {
        return this.delegate.invoke(contentHolder2, continuation);
    }
}
