/*
 * Tells whether the current process is the app's main process. It compares
 * Application.getProcessName with the process name in the context's application info.
 */
package valvovia;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Logger;

public abstract class ProcessUtils {
    static {
        Logger.tagWithPrefix("ProcessUtils");
    }

    public static final boolean isMainProcess(Context context, Configuration configuration) {
        context.getClass();
        configuration.getClass();
        // Application.getProcessName needs Android API 28 or later.
        String processName = Application.getProcessName();
        processName.getClass();
        configuration.getClass();
        return processName.equals(context.getApplicationInfo().processName);
    }
}
