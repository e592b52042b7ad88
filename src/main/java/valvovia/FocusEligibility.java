/*
 * Stores one focus flag in a static field shared by every instance and reached through a
 * singleton; reading it before any write throws IllegalStateException.
 */
package valvovia;

public final class FocusEligibility implements FocusCapability {
    /**
     * Boxed so null can mark a never-written flag.
     */
    public static Boolean canFocus;
    public static final FocusEligibility instance = new FocusEligibility();

    @Override
    public final void setCanFocus(boolean value) {
        canFocus = value;
    }

    @Override
    public final boolean getCanFocus() {
        Boolean value = FocusEligibility.canFocus;
        if (value == null) {
            throw new IllegalStateException("canFocus is read before it is written");
        }
        return value;
    }
}
