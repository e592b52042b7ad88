/*
 * Builds the WorkManager log tag for "WorkerFactory" once at class load and returns it from
 * getTag.
 */
package valvovia;

public abstract class WorkerLogTag {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerFactory");

    public static final String getTag() {
        return TAG;
    }
}
