// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): Timer.
// Calls its listener every interval on a background thread, with the milliseconds since the
// previous tick, between start() and stop().
package com.npaw.core.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Timer {
    public interface TimerEventListener {
        void onTimerEvent(long delta);
    }

    private final TimerEventListener listener;
    private final long intervalMs;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> task;
    private long lastTick;

    public Timer(TimerEventListener listener, long intervalMs) {
        this.listener = listener;
        this.intervalMs = intervalMs;
    }

    public synchronized boolean isRunning() { return task != null; }

    public synchronized void start() {
        if (task != null) return;
        if (executor == null) executor = Executors.newSingleThreadScheduledExecutor();
        lastTick = System.currentTimeMillis();
        task = executor.scheduleWithFixedDelay(() -> {
            long now = System.currentTimeMillis();
            long delta = now - lastTick;
            lastTick = now;
            listener.onTimerEvent(delta);
        }, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    public synchronized void destroy() {
        stop();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
