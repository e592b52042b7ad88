/*
 * Runs a guarded remote call on a cast client and then completes a task callback with a null
 * result. Which transactions go out depends on mode, which is fixed by the constructor used. Both
 * modes write the package name and a fresh executor into a parcel obtained from the client's
 * service.
 */
package valvovia;

import android.content.Context;
import android.os.Parcel;

public final class ConnectionCallback implements PairConsumer {
    public final CastChannel connection;
    public final String packageName;
    public final CastDeviceListener callback;
    /**
     * Set to 1 by the (channel, package, listener) constructor and to 0 by the (channel, listener,
     * package) one. Any value other than 0 takes the default branch in accept.
     */
    public final int mode;

    public ConnectionCallback(CastChannel connection, String packageName, CastDeviceListener castDeviceListener) {
        this.mode = 1;
        this.connection = connection;
        this.packageName = packageName;
        this.callback = castDeviceListener;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int mode = this.mode;
        boolean booleanValue = false;
        CastChannel castChannel = this.connection;
        String packageName = this.packageName;
        CastDeviceListener castDeviceListener = this.callback;
        TaskCallback taskCallback = (TaskCallback) obj2;
        switch (mode) {
            case 0:
                ServiceClient client = (CastClient) obj;
                if (castChannel.connectionState != 1) {
                    booleanValue = true;
                }
                Checks.checkState("Not active connection", booleanValue);
                // Mode 0 sends its single transaction, code 12, only when a listener is present.
                // With no listener it sends nothing and still completes the callback.
                if (castDeviceListener != null) {
                    BinderService service = (CastService) client.getService();
                    TaskExecutor value = ComposeFilterUi.newExecutor();
                    Parcel parcel = service.obtainData();
                    parcel.writeString(packageName);
                    ParcelUtils.writeInterface(parcel, value);
                    service.transact(parcel, 12);
                }
                taskCallback.setResult(null);
                return;
            default:
                ServiceClient client2 = (CastClient) obj;
                if (castChannel.connectionState != 1) {
                    booleanValue = true;
                }
                Checks.checkState("Not active connection", booleanValue);
                Context baseContext = client2.context;
                TaskExecutor value2 = ComposeFilterUi.newExecutor();
                BinderService service2 = (CastService) client2.getService();
                Parcel parcel2 = service2.obtainData();
                parcel2.writeString(packageName);
                ParcelUtils.writeInterface(parcel2, value2);
                // Mode 1 always sends code 12, then also sends code 11 when a listener is present,
                // reusing the same executor in both parcels.
                service2.transact(parcel2, 12);
                if (castDeviceListener != null) {
                    BinderService service3 = (CastService) client2.getService();
                    Parcel parcel3 = service3.obtainData();
                    parcel3.writeString(packageName);
                    ParcelUtils.writeInterface(parcel3, value2);
                    service3.transact(parcel3, 11);
                }
                // Reached only after every transact has returned, so an exception in a transaction
                // leaves the callback without a result.
                taskCallback.setResult(null);
                return;
        }
    }

    public ConnectionCallback(CastChannel connection, CastDeviceListener castDeviceListener, String packageName) {
        this.mode = 0;
        this.connection = connection;
        this.callback = castDeviceListener;
        this.packageName = packageName;
    }
}
