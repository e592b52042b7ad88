/*
 * Maps each API period unit to the repository PeriodUnit of the same name.
 */
package valvovia;

import com.belroro.repositories.models.PeriodUnit;

import ru.obverix.core.network.api.models.common.purchase.PeriodUnitApi;

public final class TimeUnitMapper {

    public static PeriodUnit toUnit(final PeriodUnitApi unitCode) {
        // A null unitCode throws NullPointerException at the switch; any constant outside these
        // four reaches throwNoWhenBranch.
        switch (unitCode) {
            case Days:
                return PeriodUnit.DAYS;
            case Months:
                return PeriodUnit.MONTHS;
            case Years:
                return PeriodUnit.YEARS;
            case Undefined:
                return PeriodUnit.UNDEFINED;
            default:
                ThrowHelper.throwNoWhenBranch();
        }
        return null;
    }
}
