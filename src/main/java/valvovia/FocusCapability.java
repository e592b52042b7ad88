package valvovia;

/**
 * Holds whether a node can take focus (FocusEligibility).
 */
public interface FocusCapability {
    boolean getCanFocus();

    void setCanFocus(boolean value);
}
