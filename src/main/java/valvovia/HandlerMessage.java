package valvovia;

import android.os.Message;

/**
 * A pooled holder of one Android {@link Message}, handed out by {@link MessageFactory}. recycle
 * drops the message and puts the holder back into the factory's pool.
 */
public final class HandlerMessage {
    /** Pool size cap: a holder recycled into a full pool is left to the garbage collector. */
    private static final int MAX_POOL_SIZE = 50;

    public Message message;

    public final void recycle() {
        this.message = null;
        synchronized (MessageFactory.pool) {
            if (MessageFactory.pool.size() < MAX_POOL_SIZE) {
                MessageFactory.pool.add(this);
            }
        }
    }
}
