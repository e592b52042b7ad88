/*
 * SurfaceView that, after dispatching its own draw, marks the SurfaceSyncGroup held in a shared
 * MutableValue as sync-ready and then clears that reference, on API 34 only.
 */
package valvovia;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public final class SyncSurfaceView extends SurfaceView {
    public final MutableValue syncGroupRef;

    public SyncSurfaceView(Context context, MutableValue mutableValue) {
        super(context);
        this.syncGroupRef = mutableValue;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.getClass();
        super.dispatchDraw(canvas);
        // Equality, not a minimum, so every other SDK level skips both steps.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MutableValue mutableValue = this.syncGroupRef;
            SurfaceSyncGroup surfaceSyncGroup = (SurfaceSyncGroup) mutableValue.getValue();
            if (surfaceSyncGroup != null) {
                surfaceSyncGroup.markSyncReady();
            }
            // Clearing after the call means later draws find null and skip markSyncReady.
            mutableValue.setValue(null);
        }
    }
}
