package valvovia;

/**
 * Declares no members of its own; all behavior comes from Task.
 */
public abstract class AbstractTask implements Task {
}
