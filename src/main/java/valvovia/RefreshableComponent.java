package valvovia;

/**
 * A component that a WeakTaskRunnable of kind 0 refreshes, if it is still alive when the task runs.
 */
public interface RefreshableComponent {
    void refresh();
}
