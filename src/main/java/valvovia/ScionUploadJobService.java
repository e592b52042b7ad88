/*
 * Schedules a background upload job through Android's JobScheduler once the measurement core
 * reports this client as eligible. scheduleUpload checks configuration and the worker thread, then
 * takes one of two paths chosen by a config flag. Each path works out eligibility, may arm the job
 * helper for short delays, and submits a network-requiring job whose deadline is twice the delay.
 * The job id is derived from the package name, so repeated calls target the same job, and a job
 * already pending under that id blocks a new submission.
 */
package valvovia;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

public final class ScionUploadJobService extends UploadServiceBase {

    /**
     * While this is null, getUploadEligibility reports a missing job scheduler, so no job is
     * submitted.
     */
    public JobScheduler jobScheduler;
    public ScionJobHelper jobHelper;

    public ScionUploadJobService(MeasurementCore measurementCore) {
        super(measurementCore, 0);
    }

    @Override
    public final boolean isEnabledForUpload() {
        return true;
    }

    /**
     * Created on first use and then reused. There is no locking; the callers in this class run
     * after checkWorkerThread.
     */
    public final JobHelper getJobHelper() {
        if (this.jobHelper == null) {
            this.jobHelper = new ScionJobHelper(this, (MeasurementCore) this.core, 1);
        }
        return this.jobHelper;
    }

    public final void scheduleUpload(long delayMillis) {
        checkConfigured();
        checkWorkerThread();
        MeasurementCore measurementCore = (MeasurementCore) this.core;
        ScionConfig scionConfig = measurementCore.config;
        Context context = measurementCore.context;
        ConfigHolder3 configHolder3 = measurementCore.holder;
        // With the new-schedule flag, eligibility comes first, and the helper is armed only if the
        // upload manager allows uploads. The old path checks for a pending job first and arms the
        // helper only under a second flag.
        if (scionConfig.isFlagEnabled(null, ConfigFlags.SGTM_SCHEDULE_NEW)) {
            checkConfigured();
            checkWorkerThread();
            UploadEligibility uploadEligibility = getUploadEligibility();
            if (uploadEligibility == UploadEligibility.CLIENT_UPLOAD_ELIGIBLE) {
                // The helper is armed only for delays below the configured maximum and only if it
                // is not already scheduled.
                if (delayMillis < ScionConfig.getMaxUploadDelay() && !getJobHelper().isScheduled()) {
                    UploadManager uploadManager = measurementCore.uploadManager;
                    MeasurementCore.ensureInitialized(uploadManager);
                    if (uploadManager.canUpload()) {
                        getJobHelper().scheduleWithDelay(delayMillis);
                    }
                }
                JobScheduler jobScheduler2 = this.jobScheduler;
                // On this path the pending-job check comes after the helper may have been armed,
                // so the helper can be scheduled even when the job submission is then skipped.
                if (jobScheduler2 != null && jobScheduler2.getPendingJob(getJobId()) != null) {
                    MeasurementCore.ensureInitialized(configHolder3);
                    configHolder3.logger.info("[sgtm] There's an existing pending job, skip this schedule.");
                    return;
                }
                MeasurementCore.ensureInitialized(configHolder3);
                UploadLogger uploadLogger = configHolder3.logger;
                uploadLogger.infoWithValue("[sgtm] Scheduling Scion upload: delay millis, jobId", delayMillis, getJobId());
                PersistableBundle persistableBundle = new PersistableBundle();
                persistableBundle.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                // Network type 1 is NETWORK_TYPE_ANY. The job may start after delayMillis and must
                // run by twice that, e.g. 30000 ms gives a window from 30 s to 60 s.
                JobInfo.Builder extras = new JobInfo.Builder(getJobId(), new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService")).setRequiredNetworkType(1).setMinimumLatency(delayMillis).setOverrideDeadline(delayMillis + delayMillis).setExtras(persistableBundle);
                JobScheduler jobScheduler3 = this.jobScheduler;
                // Eligibility already fails with no scheduler, so this holds whenever the branch
                // is reached.
                Checks.checkNotNull(jobScheduler3);
                // JobScheduler.schedule returns 1 for success and 0 for failure, and only 1 is
                // logged as SUCCESS.
                int schedule = jobScheduler3.schedule(extras.build());
                MeasurementCore.ensureInitialized(configHolder3);
                uploadLogger.infoWithDetail(schedule == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Scion upload job scheduled with result");
            } else {
                MeasurementCore.ensureInitialized(configHolder3);
                configHolder3.logger.infoWithDetail(uploadEligibility.name(), "[sgtm] Not eligible for Scion upload");
            }
        } else {
            JobScheduler jobScheduler4 = this.jobScheduler;
            if (jobScheduler4 != null && jobScheduler4.getPendingJob(getJobId()) != null) {
                MeasurementCore.ensureInitialized(configHolder3);
                configHolder3.logger.info("[sgtm] There's an existing pending job, skip this schedule.");
                return;
            }
            UploadEligibility uploadEligibility2 = getUploadEligibility();
            if (uploadEligibility2 == UploadEligibility.CLIENT_UPLOAD_ELIGIBLE) {
                // The old path arms the helper only when the old-schedule flag is also on, and it
                // makes no upload manager check.
                if (((MeasurementCore) this.core).config.isFlagEnabled(null, ConfigFlags.SGTM_SCHEDULE_OLD) && delayMillis < ScionConfig.getMaxUploadDelay() && !getJobHelper().isScheduled()) {
                    getJobHelper().scheduleWithDelay(delayMillis);
                }
                MeasurementCore.ensureInitialized(configHolder3);
                UploadLogger uploadLogger2 = configHolder3.logger;
                uploadLogger2.infoWithValue("[sgtm] Scheduling Scion upload: delay millis, jobId", delayMillis, getJobId());
                PersistableBundle persistableBundle2 = new PersistableBundle();
                persistableBundle2.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                JobInfo.Builder extras2 = new JobInfo.Builder(getJobId(), new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService")).setRequiredNetworkType(1).setMinimumLatency(delayMillis).setOverrideDeadline(delayMillis + delayMillis).setExtras(persistableBundle2);
                JobScheduler jobScheduler5 = this.jobScheduler;
                Checks.checkNotNull(jobScheduler5);
                int schedule2 = jobScheduler5.schedule(extras2.build());
                MeasurementCore.ensureInitialized(configHolder3);
                uploadLogger2.infoWithDetail(schedule2 == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Scion upload job scheduled with result");
            } else {
                MeasurementCore.ensureInitialized(configHolder3);
                configHolder3.logger.infoWithDetail(uploadEligibility2.name(), "[sgtm] Not eligible for Scion upload");
            }
        }
    }

    /**
     * String.hashCode is fixed for a given string, so the same package always gets the same id;
     * the id may be negative.
     */
    public final int getJobId() {
        return ("measurement-client" + ((MeasurementCore) this.core).context.getPackageName()).hashCode();
    }

    /**
     * Checks run in a fixed order and the first failure is returned, so for example a missing
     * scheduler hides every later reason.
     */
    public final UploadEligibility getUploadEligibility() {
        MeasurementCore measurementCore = (MeasurementCore) this.core;
        checkConfigured();
        checkWorkerThread();
        if (this.jobScheduler == null) {
            return UploadEligibility.MISSING_JOB_SCHEDULER;
        }
        Boolean uploadEnabled = measurementCore.config.readBooleanFlag("google_analytics_sgtm_upload_enabled");
        // An absent flag counts as disabled.
        if (!(uploadEnabled == null ? false : uploadEnabled.booleanValue())) {
            return UploadEligibility.NOT_ENABLED_IN_MANIFEST;
        }
        // Any SDK version below 119000 is reported as too old.
        if (measurementCore.getSdkInfo().version < 119000L) {
            return UploadEligibility.SDK_TOO_OLD;
        }
        if (!ServiceUtils.isMeasurementServiceEnabled(measurementCore.context)) {
            return UploadEligibility.MEASUREMENT_SERVICE_NOT_ENABLED;
        }
        if (!measurementCore.getClientInfo().isUploadReady()) {
            return UploadEligibility.NON_PLAY_MODE;
        }
        return UploadEligibility.CLIENT_UPLOAD_ELIGIBLE;
    }
}
