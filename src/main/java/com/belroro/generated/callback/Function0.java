package com.belroro.generated.callback;

/**
 * Adapts a Java Listener to Kotlin's Function0 so it can be passed where a no-argument Kotlin
 * lambda is expected.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    public final Function0.Listener listener;
    public final int sourceId;

    /**
     * The bindings name their callback method in several ways; each form is declared here, and
     * each one that a binding does not override passes the call on to the next, so the one the
     * binding implements runs.
     */
    public interface Listener {
        default void run() {
            _internalCallbackInvoke();
        }

        default void _internalCallbackInvoke() {
            _internalCallbackOnInvoke();
        }

        default void _internalCallbackOnInvoke() {
            onCallbackInvoke();
        }

        default void onCallbackInvoke() {
            _internalCallbackRun();
        }

        default void _internalCallbackRun() {
            _internalCallbackFn_0();
        }

        default void _internalCallbackFn_0() {
            _internalCallbackOnRefresh();
        }

        default void _internalCallbackOnRefresh() {
            onRefresh();
        }

        default void onRefresh() {
            handleRefresh();
        }

        default void handleRefresh() {
        }
    }

    public Function0(Function0.Listener listener) {
        this(listener, 0);
    }

    public Function0(Function0.Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke() {
        this.listener.run();
        return null;
    }
}
