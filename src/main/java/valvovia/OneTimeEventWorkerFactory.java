package valvovia;

import android.content.Context;

import androidx.work.WorkerParameters;

import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker;

/**
 * Worker factory selected by type: 0 never creates anything; any other value creates
 * GalvenorOneTimeEventWorker only for an exact class-name match, otherwise null.
 */
public final class OneTimeEventWorkerFactory extends FlowMapper2 {
    public static final OneTimeEventWorkerFactory nullFactory = new OneTimeEventWorkerFactory(0);
    public static final OneTimeEventWorkerFactory oneTimeEventFactory = new OneTimeEventWorkerFactory(1);
    public final int type;

    public OneTimeEventWorkerFactory(int i) {
        this.type = i;
    }

    @Override // valvovia.FlowMapper2
    public final BaseWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParams) {
        boolean areEqual;
        switch (this.type) {
            case 0:
                return null;
            default:
                // Only the one-time event worker class is created by this factory
                String name = GalvenorOneTimeEventWorker.class.getName();
                // workerClassName must not be null here, or equals throws.
                areEqual = workerClassName.equals(name);
                workerClassName = areEqual ? workerClassName : null;
                if (workerClassName != null) {
                    return new GalvenorOneTimeEventWorker(appContext, workerParams);
                }
                return null;
        }
    }
}
