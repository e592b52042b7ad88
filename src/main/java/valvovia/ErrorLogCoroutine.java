package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Three-argument suspend handler that takes a collector and a throwable and logs the failure,
 * tagged with the caller's class. Mode 0 logs the description alone. Any other mode prefixes
 * "sendMessage error: ".
 */
public final class ErrorLogCoroutine extends SuspendLambda implements SuspendFunction3 {
    public Throwable failure;
    public final int mode;

    public ErrorLogCoroutine(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.mode = variant;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.mode;
        FlowCollector2 flowCollector2 = (FlowCollector2) object;
        Throwable throwable = (Throwable) object2;
        Continuation continuation = (Continuation) object3;
        switch (n) {
            case 0: {
                // Each call builds a fresh instance with the same mode, so the failure field is
                // never shared between calls. The collector argument is not used.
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
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown before anything is logged.
                ResultUtils.throwOnFailure(object);
                Throwable failure = this.failure;
                StackTraceElement element = (StackTraceElement) BuilderAppender.callerFrame();
                if (element != null) {
                    String className = element.getClassName();
                    if (className != null) {
                        simpleName = StringsKt.substringAfterLast(className, ".", className);
                    }
                }
                // Without a caller frame or class name the tag is empty, and the logged text then
                // starts with a single space.
                String tag = simpleName != null ? simpleName : empty;
                String message = PluralFormatter.describe(failure);
                // Logged text is the tag, one space, then the message.
                io.sentry.config.a.p("TLPRT_ANDRD", new StringBuilder(tag).append(' ').append(message).toString());
                return Unit.INSTANCE;
            }
            default: {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(object);
                Throwable failure = this.failure;
                StackTraceElement element = (StackTraceElement) BuilderAppender.callerFrame();
                if (element != null) {
                    String className = element.getClassName();
                    if (className != null) {
                        simpleName = StringsKt.substringAfterLast(className, ".", className);
                    }
                }
                String tag = simpleName != null ? simpleName : empty;
                String message = "sendMessage error: ".concat(PluralFormatter.describe(failure));
                io.sentry.config.a.p("TLPRT_ANDRD", new StringBuilder(tag).append(' ').append(message).toString());
                return Unit.INSTANCE;
            }
        }
    }
}
