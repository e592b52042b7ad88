package valvovia;

/**
 * A damped spring pulling towards target: omega is its natural angular frequency (the square root
 * of its stiffness) and dampingRatio its damping (below 1 it oscillates, 1 is critical, above 1 it
 * creeps). computeMotion advances it from a displacement and velocity.
 */
public final class SpringState {
    public float target;
    public double omega;
    public float dampingRatio;

    /**
     * Position and velocity after timeElapsedMs milliseconds, starting at lastDisplacement with
     * lastVelocity (units per second). The position is packed into the high 32 bits and the
     * velocity into the low 32 bits, each as its float bits.
     */
    public final long computeMotion(float lastDisplacement, float lastVelocity, long timeElapsedMs) {
        double naturalFreq = this.omega;
        double ratio = this.dampingRatio;
        double adjustedDisplacement = lastDisplacement - this.target;
        double deltaT = timeElapsedMs / 1000.0;
        double displacement;
        double currentVelocity;
        if (ratio > 1) {
            // Over-damped: the sum of two decaying exponentials.
            double root = naturalFreq * Math.sqrt(ratio * ratio - 1);
            double gammaPlus = -ratio * naturalFreq + root;
            double gammaMinus = -ratio * naturalFreq - root;
            double coeffB = (gammaMinus * adjustedDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = adjustedDisplacement - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT);
            currentVelocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT);
        } else if (ratio == 1) {
            // Critically damped: (A + B t) e^(-omega t).
            double coeffA = adjustedDisplacement;
            double coeffB = lastVelocity + naturalFreq * adjustedDisplacement;
            double decay = Math.exp(-naturalFreq * deltaT);
            displacement = (coeffA + coeffB * deltaT) * decay;
            currentVelocity = (coeffA + coeffB * deltaT) * decay * (-naturalFreq) + coeffB * decay;
        } else {
            // Under-damped: a decaying oscillation at the damped frequency.
            double dampedFreq = naturalFreq * Math.sqrt(1 - ratio * ratio);
            double cosCoeff = adjustedDisplacement;
            double sinCoeff = (1 / dampedFreq) * (ratio * naturalFreq * adjustedDisplacement + lastVelocity);
            double dFdT = dampedFreq * deltaT;
            double decay = Math.exp(-ratio * naturalFreq * deltaT);
            displacement = decay * (cosCoeff * Math.cos(dFdT) + sinCoeff * Math.sin(dFdT));
            currentVelocity = displacement * (-naturalFreq) * ratio
                    + decay * (-dampedFreq * cosCoeff * Math.sin(dFdT) + dampedFreq * sinCoeff * Math.cos(dFdT));
        }
        float newValue = (float) (displacement + this.target);
        float newVelocity = (float) currentVelocity;
        return (((long) Float.floatToRawIntBits(newValue)) << 32) | (Float.floatToRawIntBits(newVelocity) & 0xffffffffL);
    }
}
