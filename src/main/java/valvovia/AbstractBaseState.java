/*
 * Abstract subclass of BaseState that adds no members of its own.
 */
package valvovia;

public abstract class AbstractBaseState extends BaseState {
}
