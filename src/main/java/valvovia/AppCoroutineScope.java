package valvovia;

import kotlin.coroutines.CoroutineContext;

public final class AppCoroutineScope implements CoroutineScope2 {
    public static String label;

    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    public static final ContextElement scopeContext = ComposeSerialUtils.createContextElement();

    private AppCoroutineScope() {}

    @Override
    public final CoroutineContext getCoroutineContext() {
        BackgroundDispatcher backgroundDispatcher = DispatcherProvider.background;
        // Combines the UI dispatcher with the shared scopeContext element, so every call yields
        // the same dispatcher and element.
        return UiDispatcherHolder.dispatcher.plus(scopeContext);
    }
}
