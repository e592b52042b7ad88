package valvovia;

/**
 * Kind of a list change that ActionSwitchMap switches on: an item added or an item removed.
 */
public enum ActionKind {
    Add,
    Remove
}
