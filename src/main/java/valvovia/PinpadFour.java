/*
 * The pin pad's digit-four key: the FOUR singleton carries digit 4 and its drawable.
 */
package valvovia;

import com.belroro.R;

public final class PinpadFour extends IconKey {
    public static final PinpadFour FOUR = new PinpadFour(4, R.drawable.ic_pinpad_4);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PinpadFour)) {
            return false;
        }
        // Any PinpadFour equals any other regardless of its fields, which matches the constant
        // hashCode below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1550293052;
    }

    @Override
    public final String toString() {
        return "Four";
    }

    public PinpadFour(int digit, int iconRes) {
        super(digit, iconRes);
    }
}
