/*
 * Base for a connection that expires a set time after creation: ttl and the creation time together
 * give its end of life, and describe prints the seconds left. Each instance draws a random jitter
 * of 0, 1 or 2 and starts with priority 80 plus that jitter.
 */
package valvovia;

import java.net.InetAddress;
import java.util.Random;

public abstract class TimedConnection extends BaseConnection {
    public static final Logger LOGGER = LoggerFactory.getLogger(TimedConnection.class.getName());
    public InetAddress address;
    public int ttl;
    public long time;
    public final int jitter;
    public int priority;

    public TimedConnection(String str, ConnectionOptions connectionOptions, ConnectionListener connectionListener, boolean z, int i) {
        super(str, connectionOptions, connectionListener, z);
        this.ttl = i;
        this.time = System.currentTimeMillis();
        this.jitter = new Random().nextInt(3);
        this.priority = this.jitter + 80;
    }

    public final long endOfLife(int i) {
        // The arithmetic is done in long so large ttl values do not overflow int. endOfLife(100)
        // is time + ttl * 1000 ms; for example, ttl 120 ends 120000 ms after creation.
        return ((long) i) * ((long) this.ttl) * 10 + this.time;
    }

    public abstract ResolvedRequest resolveRequest(RequestPayload requestPayload);

    public abstract ConnectionResponse createResponse(boolean z);

    public abstract void applyResult(ConnectionResult connectionResult);

    public abstract boolean canHandle(RequestPayload requestPayload);

    public abstract boolean canRetry(RequestPayload requestPayload);

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another TimedConnection that the base class also finds equal and that
        // sameTarget accepts.
        return obj instanceof TimedConnection && super.equals(obj) && sameTarget((TimedConnection) obj);
    }

    public abstract boolean isReady();

    @Override
    public final boolean isExpiredAt(long j) {
        return endOfLife(100) <= j;
    }

    public abstract boolean sameTarget(TimedConnection timedConnection);

    @Override
    public void describe(StringBuilder sb) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clamped at 0, so an expired connection prints 0 rather than a negative count.
        int remaining = (int) Math.max(0L, (endOfLife(100) - currentTimeMillis) / 1000L);
        sb.append(" ttl: '");
        sb.append(remaining);
        sb.append('/');
        sb.append(this.ttl);
        sb.append('\'');
    }
}
