/*
 * One validator class covering many numeric and list checks, with the variant choosing the rule.
 * Most variants require a Long of at least 0. Variants 14, 21 and 23, and every unlisted variant
 * such as 1, 4 and 19, require a Long above 0. Variant 11 accepts a Double from 0 to 1 inclusive,
 * and variant 27 accepts one above 0 and up to 1. Every list variant requires at least one
 * element.
 */
package valvovia;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class RangeValidator implements ValueValidator, ListValidator {
    public final int variant;

    public RangeValidator(int i) {
        this.variant = i;
    }

    @Override
    public boolean isValid(Object obj) {
        switch (this.variant) {
            case 0:
                return (Long) obj >= 0L;
            case 2:
                return (Long) obj >= 0L;
            case 3:
                return (Long) obj >= 0L;
            case 5:
                return (Long) obj >= 0L;
            case 6:
                return (Long) obj >= 0L;
            case 7:
                return (Long) obj >= 0L;
            case 8:
                return (Long) obj >= 0L;
            case 9:
                return (Long) obj >= 0L;
            case 10:
                return (Long) obj >= 0L;
            case 11: {
                double d = (Double) obj;
                // For example, 0.0 and 1.0 pass here, while 1.5 and -0.1 fail.
                return d >= 0.0d && d <= 1.0d;
            }
            case 12:
                return (Long) obj >= 0L;
            case 13:
                return (Long) obj >= 0L;
            case 14:
                return (Long) obj > 0L;
            case 15:
                return (Long) obj >= 0L;
            case 16:
                return (Long) obj >= 0L;
            case 17:
                return (Long) obj >= 0L;
            case 18:
                return (Long) obj >= 0L;
            case 20:
                return (Long) obj >= 0L;
            case 21:
                return (Long) obj > 0L;
            case 22:
                return (Long) obj >= 0L;
            case 23:
                return (Long) obj > 0L;
            case 24:
                return (Long) obj >= 0L;
            case 25:
                return (Long) obj >= 0L;
            case 26:
                return (Long) obj >= 0L;
            case 27: {
                double d = (Double) obj;
                // Unlike variant 11, zero is rejected here: 0.0 fails and 1.0 passes.
                return d > 0.0d && d <= 1.0d;
            }
            case 28:
                return (Long) obj >= 0L;
            default:
                return (Long) obj > 0L;
        }
    }

    @Override
    public boolean isValid(List list) {
        switch (this.variant) {
            case 1:
                return list.size() >= 1;
            case 4:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}
