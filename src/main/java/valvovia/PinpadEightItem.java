/*
 * The pin pad key for the digit eight and its icon, shared as the single EIGHT constant.
 */
package valvovia;

import com.belroro.R;

public final class PinpadEightItem extends IconKey {

    public static final PinpadEightItem EIGHT = new PinpadEightItem(8, R.drawable.ic_pinpad_8);

    public PinpadEightItem(int number, int iconRes) {
        super(number, iconRes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any two instances compare equal regardless of number or icon, which is consistent with
        // the constant hash code.
        if (!(other instanceof PinpadEightItem)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -815560271;
    }

    @Override
    public String toString() {
        return "Eight";
    }
}
