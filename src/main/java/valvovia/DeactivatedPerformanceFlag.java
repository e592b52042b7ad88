/*
 * A feature trace whose flag name is the fixed key for deactivated performance collection, with a
 * static instance field that the code here leaves unassigned.
 */
package valvovia;

public final class DeactivatedPerformanceFlag extends FeatureTrace {
    public static DeactivatedPerformanceFlag instance;

    @Override
    public final String getFlagName() {
        return "firebase_performance_collection_deactivated";
    }
}
