/*
 * Pending task that, when performed, looks up the shutdown entry point for its component and calls
 * shutdown on the handler that entry point provides.
 */
package valvovia;

public final class ShutdownTask extends PendingTask {
    public final SubComponent component;
    public final io.sentry.android.core.s0 integration;

    public ShutdownTask(SubComponent component, io.sentry.android.core.s0 integration) {
        this.component = component;
        this.integration = integration;
    }

    @Override
    public final void perform() {
        ((ShutdownHandler) ((SubComponent) (ShutdownEntryPoint) AnimationBuilder.getEntryPoint(ShutdownEntryPoint.class, this.component)).handlerProvider.get()).shutdown();
    }
}
