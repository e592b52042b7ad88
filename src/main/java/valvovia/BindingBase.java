package valvovia;

/**
 * Base of the binding holders, such as BindingHolder.
 */
public abstract class BindingBase {
}
