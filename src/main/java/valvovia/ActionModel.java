package valvovia;

/**
 * Supertype of EmptyAction; it declares no members.
 */
public abstract class ActionModel {
}
