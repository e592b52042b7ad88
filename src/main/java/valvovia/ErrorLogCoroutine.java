/*
 * Logs a Throwable passed to a three-argument suspend function whose arguments are a
 * FlowCollector, a Throwable and a Continuation. Each invoke builds a fresh instance with the same
 * mode, stores the Throwable in failure and runs invokeSuspend at once. That body never suspends
 * and returns Unit. Mode 0 logs the formatted throwable, and any other mode prefixes it with
 * "sendMessage error: ".
 */
package valvovia;

import com.dorsaren.core.utils.ExtensionsKtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorLogCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable failure;
    public final int mode;

    /**
     * arity is passed on to SuspendLambda, and variant becomes the log mode.
     */
    public ErrorLogCoroutine(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.mode = variant;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.mode;
        // The collector argument is cast but not used by either mode.
        FlowCollector flowCollector2 = (FlowCollector) object;
        Throwable throwable = (Throwable) object2;
        Continuation continuation = (Continuation) object3;
        switch (n) {
            case 0: {
                // A new instance per call keeps failure from being shared between separate
                // invocations.
                ErrorLogCoroutine errorLogCoroutine = new ErrorLogCoroutine(3, 0, continuation);
                errorLogCoroutine.failure = throwable;
                return errorLogCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ErrorLogCoroutine errorLogCoroutine = new ErrorLogCoroutine(3, 1, continuation);
                errorLogCoroutine.failure = throwable;
                return errorLogCoroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int mode = this.mode;
        String empty = "";
        String simpleName = null;
        switch (mode) {
            case 0: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through ResultUtils.throwOnFailure before anything is
                // logged.
                ResultUtils.throwOnFailure(object);
                Throwable failure = this.failure;
                // The first frame of a fresh Throwable is this method itself, so the tag comes
                // from this class's name. A VM may return an empty trace, hence the null check.
                StackTraceElement element = (StackTraceElement) ArraysKt.firstOrNull(new Throwable().getStackTrace());
                if (element != null) {
                    String className = element.getClassName();
                    if (className != null) {
                        // Keeps the text after the last dot, or the whole name when there is no
                        // dot; for example, "a.b.C" gives "C".
                        simpleName = StringsKt.substringAfterLast(className, ".", className);
                    }
                }
                // Falls back to an empty tag when no class name was found, so the logged text then
                // starts with a space.
                String tag = simpleName != null ? simpleName : empty;
                String message = ExtensionsKtKt.formatThrowable(failure);
                // Tag and message are joined by one space and logged at error level under one
                // fixed Android log tag.
                android.util.Log.e("TLPRT_ANDRD", new StringBuilder(tag).append(' ').append(message).toString());
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(object);
                Throwable failure = this.failure;
                StackTraceElement element = (StackTraceElement) ArraysKt.firstOrNull(new Throwable().getStackTrace());
                if (element != null) {
                    String className = element.getClassName();
                    if (className != null) {
                        simpleName = StringsKt.substringAfterLast(className, ".", className);
                    }
                }
                String tag = simpleName != null ? simpleName : empty;
                // Mode 1 differs from mode 0 only by this prefix.
                String message = "sendMessage error: ".concat(ExtensionsKtKt.formatThrowable(failure));
                android.util.Log.e("TLPRT_ANDRD", new StringBuilder(tag).append(' ').append(message).toString());
                return Unit.INSTANCE;
            }
        }
    }
}
