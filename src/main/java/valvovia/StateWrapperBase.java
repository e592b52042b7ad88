package valvovia;

/**
 * Base of the wrappers that carry one state (StateWrapper).
 */
public abstract class StateWrapperBase {
}
