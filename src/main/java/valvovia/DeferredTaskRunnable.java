/*
 * Delayed task whose runTask performs one of four actions on a stored measurement component,
 * picked by an int kind fixed at construction. Kind 0 records engagement and last activity, kind 1
 * starts an upload, and kind 2 tells a service binder its delay elapsed. Any other kind hands the
 * next sGTM batch to its app by broadcast and then reschedules batches. The component given to the
 * superclass is the owner, while target is the object acted on, and each branch casts target to
 * the type it expects.
 */
package valvovia;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.List;
import java.util.Objects;

public final class DeferredTaskRunnable extends DelayedTask {
    /**
     * Selects the runTask branch; target must be of the matching type or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final MeasurementComponent target;

    /**
     * Binder form: kind is always 2 and the binder becomes the target; a null binder throws
     * NullPointerException after the superclass constructor has already run.
     */
    public DeferredTaskRunnable(ServiceBinder binder, MeasurementComponent component) {
        super(component);
        this.kind = 2;
        Objects.requireNonNull(binder);
        this.target = binder;
    }

    @Override
    public final void runTask() {
        int i = this.kind;
        MeasurementComponent component = this.target;
        switch (i) {
            case 0:
                EngagementTracker engagementTracker = (EngagementTracker) component;
                engagementTracker.checkOnWorkerThread();
                MeasurementService service = (MeasurementService) engagementTracker.scope;
                // getClass only forces a null check on the clock; both timestamps in this branch
                // come straight from SystemClock.elapsedRealtime, read separately.
                service.clock.getClass();
                engagementTracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
                ActivityTracker activityTracker = service.activityTracker;
                MeasurementService.ensureInitialized(activityTracker);
                service.clock.getClass();
                activityTracker.updateLastActivity(SystemClock.elapsedRealtime());
                return;
            case 1:
                UploadController uploadController = (UploadController) component;
                uploadController.checkReady();
                uploadController.getLogger().verbose.log("Starting upload from DelayedRunnable");
                uploadController.uploader.startUpload();
                return;
            case 2:
                ((ServiceBinder) component).onDelayElapsed();
                return;
            // Reached by every kind other than 0, 1 and 2.
            default:
                MeasurementEngine engine = (MeasurementEngine) component;
                engine.getWorker().checkOnWorkerThread();
                MeasurementDatabase database = engine.database;
                MeasurementEngine.ensureInitialized(database);
                // Only the first batch in the result is used; its app id names both the log entry
                // and the package the broadcast goes to.
                List batches = database.queryBatches(null, ListHelper.listOf(UploadType.SGTM_CLIENT), 1);
                if (!batches.isEmpty()) {
                    String s = ((QueuedBatch) batches.get(0)).getAppId();
                    engine.getLogger().verbose.logValue(s, "[sgtm] Processing next sGTM batch for app");
                    engine.getClock().getClass();
                    // The time is stored before the broadcast is sent.
                    engine.lastBatchTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    // setPackage limits delivery of the intent to receivers in that one package.
                    intent.setPackage(s);
                    Context context = engine.service.context;
                    // From API 34 the broadcast carries an options bundle built from
                    // BroadcastOptions.makeBasic; older releases send it without options.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastCompat.sendBroadcast(context, intent, BroadcastCompat.configure(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                // Runs whether or not a batch was found, so an empty query still leads to another
                // scheduling pass.
                engine.scheduleBatches();
                return;
        }
    }

    /**
     * General form: owner goes to the superclass, component is the acted-on target, and i is
     * stored unchecked as kind.
     */
    public DeferredTaskRunnable(MeasurementComponent component, MeasurementComponent owner, int i) {
        super(owner);
        this.kind = i;
        this.target = component;
    }
}
