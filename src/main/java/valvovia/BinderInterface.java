package valvovia;

/** The common supertype of the binder wrappers. */
public interface BinderInterface {
}
