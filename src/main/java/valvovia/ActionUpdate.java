/*
 * Immutable v35 subclass that carries one a60 value in action.
 */
package valvovia;

public final class ActionUpdate extends v35 {
    public final a60 action;

    public ActionUpdate(a60 action) {
        this.action = action;
    }
}
