package valvovia;

/** The common supertype of the components. */
public abstract class ComponentBase {
}
