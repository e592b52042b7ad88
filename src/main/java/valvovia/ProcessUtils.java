package valvovia;

import android.app.Application;
import android.content.Context;

public abstract class ProcessUtils {
    static {
        LogFactory.tag("ProcessUtils");
    }

    /**
     * True only in the app's default process; Application.getProcessName requires API level 28 or
     * later.
     */
    public static final boolean isMainProcess(Context context, ServiceContainer serviceContainer) {
        context.getClass();
        serviceContainer.getClass();
        String processName = Application.getProcessName();
        processName.getClass();
        serviceContainer.getClass();
        return processName.equals(context.getApplicationInfo().processName);
    }
}
