package valvovia;

/**
 * Lifecycle owner that also exposes a state registry.
 */
public interface SavedStateHost extends LifecycleOwner {
    StateRegistry getSavedStateRegistry();
}
