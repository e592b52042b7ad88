package com.dorsaren.sdk.interfaces;

/**
 * Interface that provides logic  that gets buffer size from player
 */
public abstract class BufferSizeGetter {

    /**
     * Get current player buffer size
     * @return buffer size
     */
    public abstract long getBufferSize();
}
