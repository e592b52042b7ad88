/*
 * Samples used heap memory on a single-thread scheduled executor, either once or at a fixed rate,
 * and builds timestamped memory readings from a timer and the Runtime. collectionTask and
 * collectionIntervalMs together record the running periodic job, with null and -1 meaning none.
 * updateCollectionInterval starts, keeps or restarts that job, and stopCollecting clears it.
 */
package valvovia;

import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMetricCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public ScheduledFuture collectionTask;
    public long collectionIntervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue memoryReadings;
    public final Runtime runtime;

    public MemoryMetricCollector() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectionTask = null;
        // -1 marks that no periodic collection is scheduled.
        this.collectionIntervalMs = -1L;
        this.executor = service;
        this.memoryReadings = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    /**
     * updateCollectionInterval uses this to ignore zero and negative intervals.
     */
    public static boolean isNonPositive(long value) {
        return value <= 0;
    }

    public final void collectOnce(PerfTimer timer) {
        synchronized (this) {
            try {
                this.executor.schedule(new MemoryCollectionTask(this, timer, 1), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.log("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public final synchronized void startCollecting(long intervalMs, PerfTimer timer) {
        // Stored before scheduling, so a rejected schedule leaves the new interval recorded while
        // the task field keeps its old value.
        this.collectionIntervalMs = intervalMs;
        try {
            this.collectionTask = this.executor.scheduleAtFixedRate(new MemoryCollectionTask(this, timer, 0), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.log("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final void updateCollectionInterval(long intervalMs, PerfTimer timer) {
        if (isNonPositive(intervalMs)) {
            return;
        }
        if (this.collectionTask == null) {
            startCollecting(intervalMs, timer);
        } else if (this.collectionIntervalMs != intervalMs) {
            stopCollecting();
            startCollecting(intervalMs, timer);
        }
    }

    public final void stopCollecting() {
        ScheduledFuture scheduledFuture = this.collectionTask;
        if (scheduledFuture != null) {
            // false lets a sample that is already running finish rather than interrupting it.
            scheduledFuture.cancel(false);
            this.collectionTask = null;
            this.collectionIntervalMs = -1L;
        }
    }

    public final AndroidMemoryReading buildMemoryReading(PerfTimer timer) {
        if (timer == null) {
            return null;
        }
        // The reading's time is the timer's start plus its elapsed time.
        long timestamp = timer.startTimeUs + timer.getElapsedTimeUs();
        AndroidMemoryReadingBuilder builder = AndroidMemoryReading.newBuilder();
        builder.setTimestamp(timestamp);
        StorageUnit unit = StorageUnit.BYTES;
        Runtime runtime = this.runtime;
        // Used memory is total minus free, e.g. 64 MB total and 24 MB free gives 40 MB before
        // conversion and clamping.
        builder.setUsedMemory(NumberUtils.clampToInt(unit.convert(runtime.totalMemory() - runtime.freeMemory())));
        return (AndroidMemoryReading) builder.build();
    }
}
