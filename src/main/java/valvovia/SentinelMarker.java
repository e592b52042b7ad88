/*
 * Thirty stateless singleton instances, INSTANCE_A through INSTANCE_Z and then INSTANCE_UPPER_A
 * through INSTANCE_UPPER_D, all created when the class initializes.
 */
package valvovia;

public final class SentinelMarker {
    /**
     * The class has no fields and does not override equals, so two markers are equal only when
     * they are the same reference. Code can tell these constants apart solely by identity, for
     * example with ==, and a newly built SentinelMarker matches none of them.
     */
    public static final SentinelMarker INSTANCE_A = new SentinelMarker();
    public static final SentinelMarker INSTANCE_B = new SentinelMarker();
    public static final SentinelMarker INSTANCE_C = new SentinelMarker();
    public static final SentinelMarker INSTANCE_D = new SentinelMarker();
    public static final SentinelMarker INSTANCE_E = new SentinelMarker();
    public static final SentinelMarker INSTANCE_F = new SentinelMarker();
    public static final SentinelMarker INSTANCE_G = new SentinelMarker();
    public static final SentinelMarker INSTANCE_H = new SentinelMarker();
    public static final SentinelMarker INSTANCE_I = new SentinelMarker();
    public static final SentinelMarker INSTANCE_J = new SentinelMarker();
    public static final SentinelMarker INSTANCE_K = new SentinelMarker();
    public static final SentinelMarker INSTANCE_L = new SentinelMarker();
    public static final SentinelMarker INSTANCE_M = new SentinelMarker();
    public static final SentinelMarker INSTANCE_N = new SentinelMarker();
    public static final SentinelMarker INSTANCE_O = new SentinelMarker();
    public static final SentinelMarker INSTANCE_P = new SentinelMarker();
    public static final SentinelMarker INSTANCE_Q = new SentinelMarker();
    public static final SentinelMarker INSTANCE_R = new SentinelMarker();
    public static final SentinelMarker INSTANCE_S = new SentinelMarker();
    public static final SentinelMarker INSTANCE_T = new SentinelMarker();
    public static final SentinelMarker INSTANCE_U = new SentinelMarker();
    public static final SentinelMarker INSTANCE_V = new SentinelMarker();
    public static final SentinelMarker INSTANCE_W = new SentinelMarker();
    public static final SentinelMarker INSTANCE_X = new SentinelMarker();
    public static final SentinelMarker INSTANCE_Y = new SentinelMarker();
    public static final SentinelMarker INSTANCE_Z = new SentinelMarker();
    /**
     * The UPPER names continue the series after INSTANCE_Z; INSTANCE_UPPER_A is a separate object
     * from INSTANCE_A, so swapping one for the other changes which marker a check sees.
     */
    public static final SentinelMarker INSTANCE_UPPER_A = new SentinelMarker();
    public static final SentinelMarker INSTANCE_UPPER_B = new SentinelMarker();
    public static final SentinelMarker INSTANCE_UPPER_C = new SentinelMarker();
    public static final SentinelMarker INSTANCE_UPPER_D = new SentinelMarker();
}
