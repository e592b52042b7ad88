/*
 * A buffered flow of integers whose current value is the newest slot in its ring buffer, read
 * under the flow's own lock. addToLast emits that newest value plus a delta.
 */
package valvovia;

public final class LastValueFlow extends EventFlow implements LifecycleSubscriber {
    public LastValueFlow(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }

    public final void addToLast(int i) {
        // The read and the offer happen inside one synchronized block, so no other emission can
        // come between them.
        synchronized (this) {
            long size = getSize();
            Object[] objArr = this.buffer;
            objArr.getClass();
            // The index is masked with the buffer length minus one, which wraps correctly only
            // when that length is a power of two.
            offer(Integer.valueOf(((Number) objArr[(int) (this.head + (int) (size + this.bufferSize - this.head) - 1L) & (objArr.length - 1)]).intValue() + i));
        }
    }

    @Override
    public final Object getValue() {
        Integer valueOf;
        synchronized (this) {
            long size = getSize();
            Object[] objArr = this.buffer;
            objArr.getClass();
            valueOf = Integer.valueOf(((Number) objArr[(int) (this.head + (int) (size + this.bufferSize - this.head) - 1L) & (objArr.length - 1)]).intValue());
        }
        return valueOf;
    }
}
