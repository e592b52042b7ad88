/*
 * Writes the stored integer to one of two preference keys through the shared safe-call wrapper and
 * returns Unit either way.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntPreferenceSaver extends LambdaBase implements Function0<Object> {
    public final int variant;
    public final int value;

    public IntPreferenceSaver(int value, int variant) {
        super(0);
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        SafeCallWrapper safeCallWrapper = AppGlobals.safeCall;
        int value = this.value;
        switch (variant) {
            // Variant 0 targets the local state version key; every other variant, not only 1,
            // targets the permission request counter key.
            case 0:
                PreferenceIntUpdate update = new PreferenceIntUpdate("local_state_version", value, 1);
                Unit unit = Unit.INSTANCE;
                // Unit is passed as the default value alongside the update.
                safeCallWrapper.runOrDefault(unit, update);
                return unit;
            default:
                PreferenceIntUpdate update2 = new PreferenceIntUpdate("key_request_permission_count", value, 1);
                Unit unit2 = Unit.INSTANCE;
                safeCallWrapper.runOrDefault(unit2, update2);
                return unit2;
        }
    }
}
