package valvovia;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

/**
 * Pointer input handler that forwards each invoke to the wrapped lambda. Equality and hashing
 * follow that lambda, so two handlers built around the same one count as equal.
 */
public final class FunctionDelegateHandler implements PointerInputEventHandler, FunctionDelegateOwner {
    public final DownloadSuspendLambda delegate;

    public FunctionDelegateHandler(DownloadSuspendLambda downloadSuspendLambda) {
        this.delegate = downloadSuspendLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches only objects that implement both interfaces. The delegates are compared by
        // identity, not by equals.
        if (!(obj instanceof PointerInputEventHandler) || !(obj instanceof FunctionDelegateOwner)) {
            return false;
        }
        return this.delegate == ((FunctionDelegateOwner) obj).getFunctionDelegate();
    }

    @Override // valvovia.FunctionDelegateOwner
    public final DelegateFunction getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(ContentHolder2 contentHolder2, Continuation continuation) {
        return this.delegate.invoke(contentHolder2, continuation);
    }
}
