package valvovia;

/**
 * Base of state holders: keeps the owner it was created for.
 */
public abstract class BaseStateHolder2 {
    public final Owner2 owner;

    public BaseStateHolder2(Owner2 owner) {
        this.owner = owner;
    }
}
