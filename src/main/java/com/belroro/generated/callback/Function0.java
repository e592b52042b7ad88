package com.belroro.generated.callback;

/**
 * Adapts a Java Listener to Kotlin's Function0 so it can be passed where a no-argument Kotlin
 * lambda is expected.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    public final Function0.Listener listener;

    public interface Listener {
        void run();
    }

    public Function0(Function0.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        this.listener.run();
        return null;
    }
}
