/*
 * Bridges Android service binding to a ServiceClient by turning each binding callback into a
 * message on the client's Handler. On a successful connect it stores a broker proxy under
 * brokerLock and posts message 7 with this connection id and a PostInitCallback. A null binder
 * posts message 4 or 5, depending on the client's current state. On disconnect it clears the
 * broker and posts message 6.
 */
package valvovia;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection
{
    public final ServiceClient client;
    public final int connectionId;
    
    public GmsServiceConnection(final ServiceClient client, final int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }
    
    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // Defaults to 5 and drops to 4 unless connectionState (read under stateLock) is 3. When
        // the state is 3, connectingFailed is also set.
        int what = 5;
        final ServiceClient client = this.client;
        if (binder == null) {
            int state;
            synchronized (client.stateLock) {
                state = client.connectionState;
            }
            if (state == 3) {
                client.connectingFailed = true;
            }
            else {
                what = 4;
            }
            final Handler handler = client.handler;
            // The message carries the client's current disconnectCount as arg1 and 16 as arg2.
            handler.sendMessage(handler.obtainMessage(what, client.disconnectCount.get(), 16));
        }
        else {
            synchronized (client.brokerLock) {
                // A binder in the same process may already expose a ServiceBrokerProxy through its
                // local interface; that object is reused. Otherwise the binder is wrapped in a new
                // proxy.
                final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBrokerProxy)) {
                    client.serviceBroker = new ServiceBrokerProxy(binder);
                }
                else {
                    client.serviceBroker = (ServiceBrokerProxy)queryLocalInterface;
                }
            }
            final ServiceClient connectedClient = this.client;
            final int connectionId = this.connectionId;
            final PostInitCallback callback = new PostInitCallback(connectedClient, 0, null);
            final Handler handler = connectedClient.handler;
            handler.sendMessage(handler.obtainMessage(7, connectionId, -1, (Object)callback));
        }
    }
    
    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        final ServiceClient client = this.client;
        synchronized (client.brokerLock) {
            // The broker is cleared under brokerLock before the message is posted, so anything
            // handling message 6 already sees no broker.
            client.serviceBroker = null;
        }
        final ServiceClient disconnectedClient = this.client;
        final int connectionId = this.connectionId;
        final Handler handler = disconnectedClient.handler;
        handler.sendMessage(handler.obtainMessage(6, connectionId, 1));
    }
}
