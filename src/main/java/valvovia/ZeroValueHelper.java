/*
 * Static helpers that dispatch an action carrying ZeroValue.ZERO, wrapped in either a primary or a
 * secondary token, through the helper cast to ActionDispatcher.
 */
package valvovia;

public interface ZeroValueHelper extends ZeroValueContract {

    /**
     * The cast throws ClassCastException unless the helper also implements ActionDispatcher.
     */
    static void setZeroPrimary(ZeroValueHelper zeroValueHelper) {
        // getClass() throws NullPointerException if ZERO is null, before any token is built.
        ZeroValue.ZERO.getClass();
        ((ActionDispatcher) zeroValueHelper).dispatch(new ActionWrapper(new SpaceToken(ZeroValue.ZERO)));
    }

    static void setZeroSecondary(ZeroValueHelper zeroValueHelper) {
        ZeroValue.ZERO.getClass();
        ((ActionDispatcher) zeroValueHelper).dispatch(new ActionWrapper(new SecondaryZeroToken(ZeroValue.ZERO)));
    }

}
