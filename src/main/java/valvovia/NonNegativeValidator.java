/*
 * One validator class whose variant picks the rule. The value variants accept a non-negative Long,
 * a Double fraction in [0, 1], or a Long in [0, 100). The list form accepts any list with at least
 * one element.
 */
package valvovia;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class NonNegativeValidator implements ValueValidator, ListValidator, DivDownloader {
    /**
     * Selects the rule. A boxed value of the wrong type, such as a Double given to a Long variant,
     * throws ClassCastException.
     */
    public final int variant;

    public NonNegativeValidator(int i) {
        this.variant = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
                // The listed variants and the default share the same test: 0 passes and -1 fails.
                return ((Long) obj) >= 0;
            case 9:
            case 19: {
                // Fractions must lie within [0, 1].
                double doubleValue = (Double) obj;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 26: {
                // Accepts 0 through 99, so 100 fails.
                long longValue = (Long) obj;
                return longValue >= 0 && longValue < 100;
            }
            default:
                return ((Long) obj) >= 0;
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        int i = this.variant;
        switch (i) {
            case 4:
                return list.size() >= 1;
            case 6:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}
