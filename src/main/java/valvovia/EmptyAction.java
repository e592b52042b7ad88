/*
 * Declares a final ActionModel subclass that adds no members.
 */
package valvovia;

public final class EmptyAction extends ActionModel {}
