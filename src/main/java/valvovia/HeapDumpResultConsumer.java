/*
 * Callback for profiling results that writes a marker trigger file for the given session through
 * the crash report manager's file store. It acts only on heap-dump results that have a usable file
 * path; other results are ignored, and a failed write is only logged.
 */
package valvovia;

import android.os.ProfilingResult;
import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class HeapDumpResultConsumer implements Consumer {
    public final CrashReportManager controller;
    public final String sessionId;

    public HeapDumpResultConsumer(CrashReportManager crashReportManager, String str) {
        this.controller = crashReportManager;
        this.sessionId = str;
    }

    @Override
    public final void accept(Object obj) {
        ProfilingResult profilingResult = (ProfilingResult) obj;
        // Only trigger type 8 is handled; every other result returns without action.
        if (profilingResult.getTriggerType() == 8) {
            String resultFilePath = profilingResult.getResultFilePath();
            // No result file was produced, so no marker is written.
            if (resultFilePath == null || resultFilePath.isEmpty()) {
                return;
            }
            try {
                CrashReportManager.createTriggerFile(this.controller.fileStore, this.sessionId, "trigger-heap-dump-generated");
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Wrote heap dump generation marker", null);
                }
            } catch (IOException e) {
                // The IOException is logged and swallowed, so the caller never sees the failure.
                io.sentry.config.a.q("FirebaseCrashlytics", "Unable to create trigger file trigger-heap-dump-generated", null);
            }
        }
    }
}
