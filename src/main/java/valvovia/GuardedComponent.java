package valvovia;

/**
 * A component with two guards that a delayed WeakTaskRunnable lowers again (kind 1 the first,
 * kind 2 the second), if the component is still alive when the task runs.
 */
public class GuardedComponent {
    public boolean guardActive;
    public boolean secondGuardActive;
}
