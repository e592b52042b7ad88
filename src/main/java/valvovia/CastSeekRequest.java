/*
 * Queued cast request that, when executed, sends the stored index over the client's channel,
 * tagged with the request id from the base class.
 */
package valvovia;

import com.google.android.gms.cast.internal.zzap;

import java.util.Objects;

public final class CastSeekRequest extends PendingCastRequest {
    public final int index;
    public final CastClient client;

    public CastSeekRequest(CastClient client, int index) {
        super(client, false);
        this.index = index;
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override
    public final void execute() throws zzap {
        this.client.channel.sendRequest(getRequestId(), 0, -1L, 0, this.index);
    }
}
