/*
 * Two-mode callback for a motion monitor: mode 0 reports a shake gesture, and any other mode
 * returns the shake threshold.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShakeSensorCallback extends LambdaBase implements Function0<Object> {
    public final int mode;
    public final MotionMonitor owner;

    public ShakeSensorCallback(MotionMonitor motionMonitor, int mode) {
        super(0);
        this.mode = mode;
        this.owner = motionMonitor;
    }

    @Override
    public final Object invoke() {
        MotionMonitor owner = this.owner;
        switch (this.mode) {
            case 0: {
                GestureHandler gestureHandler = owner.gestureHandler;
                // With no gesture handler, the shake is dropped and null is returned instead of
                // Unit.
                if (gestureHandler != null) {
                    GestureType gestureType = GestureType.SHAKE;
                    EmptyMap emptyMap = EmptyMap.INSTANCE;
                    gestureHandler.invoke(gestureType, emptyMap);
                    return Unit.INSTANCE;
                }
                return null;
            }
            // For example, a phone gives 3.0 × 9.80665 ≈ 29.42 and a large screen 1.5 × 9.80665 ≈
            // 14.71.
            default:
                // shake threshold as a multiple of standard gravity, lower on sw600dp+ screens
                return (owner.context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1.5F : 3.0F) * 9.80665F;
        }
    }
}
