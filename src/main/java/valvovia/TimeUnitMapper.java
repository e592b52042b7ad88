package valvovia;

public final class TimeUnitMapper {

    /**
     * Maps each code to the unit of the same name. A null code throws in the switch, and any other
     * value goes to throwNoWhenBranch.
     */
    public static ProductKind toUnit(final ProductKindCode unitCode) {
        switch (unitCode) {
            case Days:
                return ProductKind.DAYS;
            case Months:
                return ProductKind.MONTHS;
            case Years:
                return ProductKind.YEARS;
            case Undefined:
                return ProductKind.UNDEFINED;
            default:
                ThrowHelper.throwNoWhenBranch();
        }
        return null;
    }
}
