/*
 * Models a damped spring as an animation curve. The constructor stores damping ratio and natural
 * frequency in a shared SpringState. getDuration solves, in closed form and with Newton's method,
 * for when the scaled displacement settles to one unit. getValue and getVelocity hand each frame
 * to SpringState.computeMotion. Times come in and go out as nanoseconds, but the spring is
 * evaluated in whole milliseconds.
 */
package valvovia;

public final class DampedSpring implements AnimationCurve {
    /**
     * Public and mutable: getValue and getVelocity rewrite its target field on every call, so it
     * holds whatever target the last call set.
     */
    public final SpringState spring;
    /**
     * Used only by getDuration. Because the settle threshold is 1 after dividing by scale, the
     * duration runs until the raw displacement falls to scale; for example, scale 0.01 stops once
     * within 0.01 of the end value.
     */
    public final float scale;

    /**
     * Construct a new spring.
     *
     * @param dampingRatio
     *            damping ratio of the spring
     * @param stiffness
     *            stiffness of the spring
     * @param scale
     *            length scale that displacement and velocity are divided by
     */
    public DampedSpring(final float dampingRatio, final float stiffness,
            final float scale) {
        this.scale = scale;
        spring = new SpringState();
        // Initial values; dampingRatio and omega are overwritten below from the arguments, while
        // target 1 stays until getValue or getVelocity replaces it.
        spring.target = 1;
        spring.omega = Math.sqrt(50);
        spring.dampingRatio = 1;
        // A negative ratio is rejected before it reaches the state; zero is accepted and makes
        // getDuration report its maximum.
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        if ((float)(spring.omega * spring.omega) <= 0.0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // omega is the square root of stiffness; for example, stiffness 100 gives omega 10.
        spring.omega = Math.sqrt(stiffness);
    }

    @Override
    public final long getDuration(final float startValue, final float endValue,
            final float startVelocity) {
        long t;
        final float omega_sq = (float)(spring.omega * spring.omega);
        final float c = spring.dampingRatio;
        // Displacement and velocity are expressed in units of scale, so every branch below solves
        // for crossings of 1 or -1.
        final float x0_ = (startValue - endValue) / scale;
        final float v0_ = startVelocity / scale;
        // Zero damping never decays, so there is no finite settle time.
        if (c == 0) {
            // largest duration in milliseconds that still fits in nanoseconds
            t = 9223372036854L;
        } else {
            final double omega_sq_ = omega_sq;
            final double c_ = c;
            double v0 = v0_;
            final double x0Signed = x0_;
            // cVh is 2·ζ·ω and cplx is the discriminant of s² + 2ζω·s + ω². For example, ζ 0.5 and
            // ω 10 give cVh 10 and cplx -300.
            final double cVh = Math.sqrt(omega_sq_) * (c_ * 2.0);
            final double cplx = cVh * cVh - omega_sq_ * 4.0;
            final double b = cplx < 0 ? 0 : Math.sqrt(cplx);
            final double cplx_b = cplx < 0 ? Math.sqrt(Math.abs(cplx)) : 0;
            // a1 and a2 are the real roots. With a negative discriminant, a1 is the shared real
            // part and b1 the damped frequency; the example gives a1 -5 and b1 about 8.66.
            final double a1 = (-cVh + b) * 0.5;
            final double b1 = cplx_b * 0.5;
            final double a2 = (-cVh - b) * 0.5;
            if (x0Signed == 0 && v0 == 0) {
                t = 0;
            } else {
                // Mirroring a negative start makes the displacement positive, so the motion starts
                // above the threshold.
                if (x0Signed < 0) {
                    v0 = -v0;
                }
                final double x0 = Math.abs(x0Signed);
                // A sign of -1 makes Newton solve x(t) = 1; a sign of +1 makes it solve x(t) = -1
                // after an overshoot. dx starts at the maximum so each loop runs at least once.
                double overSign = 1.0;
                double criticalSign = -1.0;
                double dx = Double.MAX_VALUE;
                double time;

                if (c_ > 1) { // over-damped
                    final double rootDiff = a1 - a2;
                    // For x(t) = A·e^(a2·t) + B·e^(a1·t), these give x(0) = x0 and x'(0) = v0.
                    final double A = (a1 * x0 - v0) / rootDiff;
                    final double B = x0 - A;
                    // Each candidate is the time at which one term alone falls to 1; a non-finite
                    // result, such as from a zero term, is dropped.
                    time = Math.log(Math.abs(1.0 / B)) / a1;
                    final double t1 = Math.log(Math.abs(1.0 / A)) / a2;
                    // the larger of the candidate solutions is used
                    if (Double.isFinite(time)) {
                        if (Double.isFinite(t1)) {
                            time = Math.max(time, t1);
                        }
                    } else {
                        time = t1;
                    }

                    // time of the extremum, used to pick the starting point
                    // of Newton's method
                    final double a1B = B * a1;
                    // Setting x'(t) = 0 gives e^((a2-a1)·t) = -a1·B/(a2·A); NaN or a non-positive
                    // value means there is no turning point after the start.
                    final double tExtremum = Math.log(a1B / (-A * a2)) / (a2 - a1);
                    if (!Double.isNaN(tExtremum) && !(tExtremum <= 0)) {
                        if (tExtremum > 0) {
                            final double B_ = Math.exp(a1 * tExtremum) * B;
                            // If the extremum stays above -1, Newton solves for +1, starting from
                            // the candidate time, or from 0 when A > 0 and B < 0.
                            if (-(Math.exp(tExtremum * a2) * A + B_) < 1) {
                                time = A > 0 && B < 0 ? 0 : time;
                                overSign = -1.0;
                            } else {
                                // Otherwise Newton starts at the inflection point, where x''(t) =
                                // 0, and overSign stays +1 so it finds the crossing of -1.
                                time = Math.log(-(A * a2 * a2) / (a1B * a1)) / rootDiff;
                            }
                        } else {
                            time = Math.log(-(A * a2 * a2) / (a1B * a1)) / rootDiff;
                        }
                    } else {
                        overSign = -1.0;
                    }
                    final double slope1 = Math.exp(a1 * time) * a1B;
                    final double a2A = A * a2;
                    // Newton is skipped when the starting slope is below 0.0001 in magnitude,
                    // since the step divides by that slope.
                    if (!(Math.abs(Math.exp(a2 * time) * a2A + slope1) < 0.0001)) {
                        int iter = 0;
                        // Stops once a step moves time by at most 0.001 s, or after 100 steps.
                        while (dx > 0.001 && iter < 100) {
                            iter++;
                            final double a1t = a1 * time;
                            final double B_ = Math.exp(a1t) * B;
                            final double a2t = a2 * time;
                            final double x = Math.exp(a2t) * A + B_ + overSign;
                            final double xPrime1 = Math.exp(a1t) * a1B;
                            final double tNext = time - x / (Math.exp(a2t) * a2A + xPrime1);
                            dx = Math.abs(time - tNext);
                            time = tNext;
                        }
                    }
                } else if (c_ < 1) { // under-damped
                    final double A = (v0 - a1 * x0) / b1;
                    final double B = x0;
                    // The motion is enveloped by sqrt(A²+B²)·e^(a1·t), solved for 1. For example,
                    // x0 2, v0 0, a1 -5, b1 8.66 give envelope 2.309 and ln(1/2.309)/-5 ≈ 0.167 s,
                    // returned as 167,000,000 ns.
                    time = Math.log(1.0 / Math.sqrt(A * A + B * B)) / a1;
                } else { // critically damped
                    // Critical damping gives x(t) = (x0 + B·t)·e^(a1·t), with B chosen so that
                    // x'(0) = v0.
                    final double a1x0 = a1 * x0;
                    final double B = v0 - a1x0;
                    time = Math.log(Math.abs(1.0 / x0)) / a1;
                    final double logB = Math.log(Math.abs(1.0 / B));
                    // Six fixed-point steps of u = ln(1/|B|) - ln|u/a1| approximate a1·t where
                    // |B·t|·e^(a1·t) = 1.
                    double currentTime = logB;
                    for (int i = 0; i < 6; i++) {
                        currentTime = logB - Math.log(Math.abs(currentTime / a1));
                    }
                    final double t1 = currentTime / a1;
                    // the larger of the candidate solutions is used
                    if (Double.isFinite(time)) {
                        if (Double.isFinite(t1)) {
                            time = Math.max(time, t1);
                        }
                    } else {
                        time = t1;
                    }
                    // The zero of x'(t) = e^(a1·t)·((a1·t + 1)·B + a1·x0); exp2 is x at that time.
                    final double tExtremum = -(a1x0 + B) / (a1 * B);
                    final double a1tExtremum = a1 * tExtremum;
                    final double A_ = Math.exp(a1tExtremum) * x0;
                    final double exp2 = Math.exp(a1tExtremum) * (B * tExtremum) + A_;
                    if (!Double.isNaN(tExtremum) && !(tExtremum <= 0)) {
                        if (tExtremum > 0 && -exp2 < 1) {
                            time = B < 0 && x0 > 0 ? 0 : time;
                        } else {
                            // When the extremum reaches -1 or below, Newton starts at the
                            // inflection point, and criticalSign +1 makes it solve x(t) = -1.
                            time = -(2.0 / a1) - x0 / B;
                            criticalSign = 1.0;
                        }
                    }
                    int iter = 0;
                    while (dx > 0.001 && iter < 100) {
                        iter++;
                        final double a1t = a1 * time;
                        final double tNext = time - (Math.exp(a1t) * (B * time + x0) + criticalSign)
                                / (Math.exp(a1t) * ((a1t + 1.0) * B + a1x0));
                        dx = Math.abs(time - tNext);
                        time = tNext;
                    }
                }
                // Converts seconds to whole milliseconds, truncating toward zero.
                t = (long) (time * 1000.0);
            }
        }
        // go from ms to nanoseconds because we look at time in ns.
        return t * 1000000L;
    }

    @Override
    public final float interpolate(final float startValue, final float endValue,
            final float duration) {
        return 0;
    }

    @Override
    public final float getValue(final long currentTime, final float valueStart,
            final float startValue,
            final float startVelocity) {
        // Integer division drops the sub-millisecond part, so calls within the same millisecond
        // evaluate the same instant.
        final long currentTimeMs = currentTime / 1000000L;
        // The third argument becomes the target, and the second is the starting value given to
        // computeMotion.
        spring.target = startValue;
        final long result = spring.computeMotion(valueStart, startVelocity, currentTimeMs);
        // the value is packed into the high 32 bits
        final int result2 = (int) (result >> 32);
        return Float.intBitsToFloat(result2);
    }

    @Override
    public final float getVelocity(final long currentTime,
            final float valueStart, final float startValue,
            final float startVelocity) {
        final long currentTimeMs = currentTime / 1000000L;
        spring.target = startValue;
        final long result = spring.computeMotion(valueStart, startVelocity, currentTimeMs);
        // the velocity is packed into the low 32 bits
        final int result2 = (int) (result & 0xffffffffL);
        return Float.intBitsToFloat(result2);
    }
}
