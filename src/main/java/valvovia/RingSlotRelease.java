/*
 * Disposable tied to one sequence in a RingBuffer. Releasing it empties that slot and advances the
 * buffer's head, all while holding the buffer's lock.
 */
package valvovia;

public final class RingSlotRelease implements Disposable {
    public final RingBuffer buffer;
    public final long sequence;
    public final Object value;
    public final Continuation waiter;

    public RingSlotRelease(RingBuffer buffer, long sequence, Object value, Continuation waiter) {
        this.buffer = buffer;
        this.sequence = sequence;
        this.value = value;
        this.waiter = waiter;
    }

    @Override // valvovia.Disposable
    public final void release() {
        RingBuffer ringBuffer = this.buffer;
        synchronized (ringBuffer) {
            // Sequences already below the head are left alone.
            if (this.sequence < ringBuffer.getHead()) {
                return;
            }
            Object[] objArr = ringBuffer.slots;
            // The index is the sequence masked with length minus 1, so the slot array length is
            // expected to be a power of two; e.g. sequence 13 with 8 slots gives index 5.
            long tail = this.sequence;
            // Only clears the slot while it still holds this entry.
            if (objArr[(int) tail & objArr.length - 1] == this) {
                RingBufferKt.setAt(objArr, tail, RingBufferKt.EMPTY_SLOT);
                ringBuffer.advanceHead();
            }
        }
    }
}
