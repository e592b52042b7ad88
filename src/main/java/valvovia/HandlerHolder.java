/*
 * Mutable holder pairing a Handler with a DownloadListener. It has no logic.
 */
package valvovia;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public DownloadListener target;
}
