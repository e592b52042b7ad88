package valvovia;

abstract public class VelocityStrategySwitchMapping
{
    public static final int[] $EnumSwitchMapping$0;
    
    static {
        // Maps enum ordinals to switch case numbers 1 and 2. An ignored NoSuchFieldError leaves
        // that slot at 0.
        final int[] $enumSwitchMapping$ = new int[VelocityStrategy.values().length];
        try {
            $enumSwitchMapping$[VelocityStrategy.Impulse.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            $enumSwitchMapping$[VelocityStrategy.Lsq2.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = $enumSwitchMapping$;
    }
}
