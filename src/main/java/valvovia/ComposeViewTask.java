/*
 * Runs one of two jobs on an AndroidComposeView, chosen by action: 0 drains the view's task deque,
 * and any other value finishes a pending hover exit.
 */
package valvovia;

import android.os.Trace;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;

public final class ComposeViewTask implements Runnable {
    public final int action;
    public final AndroidComposeView view;

    public ComposeViewTask(AndroidComposeView androidComposeView, int action) {
        this.action = action;
        this.view = androidComposeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        AndroidComposeView androidComposeView = this.view;
        switch (i) {
            case 0:
                Class cls = AndroidComposeView.L0;
                // The trace section wraps the whole drain, and the finally block ends it even if a
                // task throws. The loop checks for emptiness on every pass, so entries that a
                // running task adds are also run before returning.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    TaskDeque taskDeque = androidComposeView.j;
                    while (!taskDeque.isEmpty()) {
                        ((Function0) taskDeque.removeLast()).invoke();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            default:
                // C0 is cleared before the check, so both branches leave it false.
                androidComposeView.C0 = false;
                MotionEvent motionEvent = androidComposeView.u0;
                // 10 is MotionEvent.ACTION_HOVER_EXIT
                if (motionEvent.getActionMasked() != 10) {
                    ErrorReporter2.report("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                } else {
                    androidComposeView.I(motionEvent);
                    return;
                }
        }
    }
}
