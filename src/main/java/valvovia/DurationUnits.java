/*
 * Converts a count of whole days, hours, minutes, seconds or milliseconds into milliseconds
 * without overflowing a long.
 */
package valvovia;

import kotlin.time.DurationUnit;

public class DurationUnits extends DurationBase {
    public DurationUnits() {
        super(0);
    }

    // Converts an amount of the given unit to milliseconds, saturating at 4611686018427387903L.
    public static final long toMillisSaturated(long amount, DurationUnit unit) {
        long multiplier;
        unit.getClass();
        switch (unit) {
            case DAYS:
                multiplier = 86400000;
                break;
            case HOURS:
                multiplier = 3600000;
                break;
            case MINUTES:
                multiplier = 60000;
                break;
            case SECONDS:
                multiplier = 1000;
                break;
            case MILLISECONDS:
                multiplier = 1;
                break;
            // Units finer than milliseconds, or any other unit, throw IllegalStateException here.
            default:
                throw new IllegalStateException("Wrong unit for millisMultiplier: " + unit);
        }
        if (amount == 0) {
            return 0L;
        }
        if (amount == 1) {
            if (multiplier <= 4611686018427387903L) {
                return multiplier;
            }
            return 4611686018427387903L;
        } else if (multiplier != 1) {
            // ~amount equals -amount-1, so the bit count stays valid even for Long.MIN_VALUE.
            long magnitude = amount < 0 ? ~amount : amount;
            long cap = amount < 0 ? -4611686018427387903L : 4611686018427387903L;
            // Adds the bit lengths of the two factors. A sum above 63 means the product must pass
            // the cap, while exactly 63 needs the real check. For 2 days, 128 - 62 - 37 = 29, so 2
            // * 86400000 = 172800000 is returned directly.
            int bitLength = 128 - Long.numberOfLeadingZeros(magnitude) - Long.numberOfLeadingZeros(multiplier);
            if (bitLength >= 63) {
                if (bitLength > 63) {
                    return cap;
                }
                long product = amount * multiplier;
                if (Math.abs(product) <= 4611686018427387903L) {
                    return product;
                }
                return cap;
            }
            return amount * multiplier;
        } else if (amount > 4611686018427387903L) {
            return 4611686018427387903L;
        } else {
            return amount;
        }
    }
}
