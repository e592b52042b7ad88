/*
 * Singleton pin pad key for digit seven; equality is by type, so every PinpadSeven instance is
 * equal and shares one constant hash code.
 */
package valvovia;

import com.belroro.R;

/**
 * The seven key of the pin pad.
 */
public final class PinpadSeven extends IconKey {
    public static final PinpadSeven SEVEN = new PinpadSeven(7, R.drawable.ic_pinpad_7);

    public PinpadSeven(int digit, int iconRes) {
        super(digit, iconRes);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof PinpadSeven;
    }

    @Override
    public final int hashCode() {
        return -802735825;
    }

    @Override
    public final String toString() {
        return "Seven";
    }
}
