/*
 * Three values derived from animation state, chosen by variant. Variant 0 gives a 0 or 1 progress
 * value, variant 1 the signed speed for the current iteration, and variant 2 whether the final
 * iteration has reached its end progress.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class FloatValueLambda extends LambdaBase implements Function0<Object> {
    public final int variant;
    public final AnimationProgressState state;

    public FloatValueLambda(AnimationProgressState animationState, int i) {
        super(0);
        this.variant = i;
        this.state = animationState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        AnimationProgressState animationState = this.state;
        switch (i) {
            case 0:
                CompositionData composition = (CompositionData) animationState.composition.getValue();
                float progress = 0.0f;
                // With no composition the result is 0. With one, a negative speed keeps 0 and a
                // non-negative speed gives 1, but a set clip spec triggers Failures.fail on either
                // path.
                if (composition != null) {
                    float speed = ((Number) animationState.speed.getValue()).floatValue();
                    StateHolder clipSpec = animationState.clipSpec;
                    if (speed < 0.0f) {
                        if (clipSpec.getValue() != null) {
                            Failures.fail();
                            return null;
                        }
                    } else {
                        if (clipSpec.getValue() != null) {
                            Failures.fail();
                            return null;
                        }
                        progress = 1.0f;
                    }
                }
                return Float.valueOf(progress);
            case 1:
                StateHolder speedState = animationState.speed;
                // With reverse-on-repeat enabled, even iterations run backwards. Example: speed
                // 1.5 at iteration 2 gives -1.5, and at iteration 3 gives 1.5.
                return (((Boolean) animationState.reverseOnRepeat.getValue()).booleanValue() && animationState.getIteration() % 2 == 0) ? Float.valueOf(-((Number) speedState.getValue()).floatValue()) : Float.valueOf(((Number) speedState.getValue()).floatValue());
            default:
                // True only when the iteration equals the configured count and progress exactly
                // equals endProgress; the floats are compared with ==.
                return Boolean.valueOf(animationState.getIteration() == ((Number) animationState.iterations.getValue()).intValue() && ((Number) animationState.progress.getValue()).floatValue() == ((Number) animationState.endProgress.getValue()).floatValue());
        }
    }
}
