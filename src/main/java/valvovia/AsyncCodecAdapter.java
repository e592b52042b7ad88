/*
 * Feeds a MediaCodec from the caller's thread by posting work to a CodecHandler on its own
 * HandlerThread. Each queue call first rethrows any exception held in pendingException, fills a
 * pooled MediaCodecInfoHolder and sends it as message 1 (plain) or 2 (secure). setParameters sends
 * message 4 and flush sends message 3. start must run before any queue, flush or parameter call,
 * because handler stays null until then.
 */
package valvovia;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecAdapter implements CodecAdapter {
    /**
     * True between start and shutdown; start, flush and shutdown check it, the queue methods do
     * not.
     */
    public boolean started;
    public CodecHandler handler;

    public final MediaCodec codec;
    public final ConditionVariable2 conditionVariable;
    public final HandlerThread handlerThread;
    /**
     * Holds at most one exception for the caller's thread; maybeThrowException clears it while
     * throwing it.
     */
    public final AtomicReference<RuntimeException> pendingException;

    // Recycled message holders, shared by all adapters.
    public static final ArrayDeque freeInfos = new ArrayDeque();
    public static final Object poolLock = new Object();

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        ConditionVariable2 condition = new ConditionVariable2();
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.conditionVariable = condition;
        this.pendingException = new AtomicReference<>();
    }

    /**
     * Takes the oldest holder from the shared pool under the pool's monitor, or allocates a new
     * one when the pool is empty.
     */
    public static MediaCodecInfoHolder obtainInfo() {
        synchronized (freeInfos) {
            if (!freeInfos.isEmpty()) {
                return (MediaCodecInfoHolder) freeInfos.removeFirst();
            } else {
                return new MediaCodecInfoHolder();
            }
        }
    }

    @Override
    public final void queueSecureInputBuffer(int index, CryptoParams info, long presentationTimeUs, int flags) {
        this.maybeThrowException();
        MediaCodecInfoHolder holder = obtainInfo();
        holder.index = index;
        holder.offset = 0;
        holder.presentationTimeUs = presentationTimeUs;
        holder.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = holder.cryptoInfo;
        cryptoInfo.numSubSamples = info.numSubSamples;

        // Reuse the holder's arrays when they are large enough, otherwise copy.
        int[] sourceClearData = info.numBytesOfClearData;
        int[] numBytesOfClearData = cryptoInfo.numBytesOfClearData;
        if (sourceClearData != null) {
            // When the holder's array is at least as long as the source, it is overwritten in
            // place, so a held length-4 array receiving 2 counts keeps its old values at indexes 2
            // and 3. A null source leaves the holder's previous array as it was.
            if (numBytesOfClearData == null || numBytesOfClearData.length < sourceClearData.length) {
                numBytesOfClearData = Arrays.copyOf(sourceClearData, sourceClearData.length);
            } else {
                System.arraycopy(sourceClearData, 0, numBytesOfClearData, 0, sourceClearData.length);
            }
        }
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;

        int[] sourceEncryptedData = info.numBytesOfEncryptedData;
        int[] numBytesOfEncryptedData = cryptoInfo.numBytesOfEncryptedData;
        if (sourceEncryptedData != null) {
            if (numBytesOfEncryptedData == null || numBytesOfEncryptedData.length < sourceEncryptedData.length) {
                numBytesOfEncryptedData = Arrays.copyOf(sourceEncryptedData, sourceEncryptedData.length);
            } else {
                System.arraycopy(sourceEncryptedData, 0, numBytesOfEncryptedData, 0, sourceEncryptedData.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;

        byte[] sourceKey = info.key;
        byte[] key = cryptoInfo.key;
        if (sourceKey != null) {
            if (key == null || key.length < sourceKey.length) {
                key = Arrays.copyOf(sourceKey, sourceKey.length);
            } else {
                System.arraycopy(sourceKey, 0, key, 0, sourceKey.length);
            }
        }
        // Throws NullPointerException when both the request and the recycled holder lack a key; iv
        // is checked the same way below.
        Objects.requireNonNull(key);
        cryptoInfo.key = key;

        byte[] sourceIv = info.iv;
        byte[] iv = cryptoInfo.iv;
        if (sourceIv != null) {
            if (iv == null || iv.length < sourceIv.length) {
                iv = Arrays.copyOf(sourceIv, sourceIv.length);
            } else {
                System.arraycopy(sourceIv, 0, iv, 0, sourceIv.length);
            }
        }
        Objects.requireNonNull(iv);
        cryptoInfo.iv = iv;

        cryptoInfo.mode = info.mode;
        // A new Pattern is built on every call from the request's encrypt and skip block counts.
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.blocksToEncrypt, info.blocksToSkip));
        this.handler.obtainMessage(2, holder).sendToTarget();
    }

    @Override
    public final void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags) {
        this.maybeThrowException();
        MediaCodecInfoHolder holder = obtainInfo();
        holder.index = index;
        holder.offset = offset;
        holder.presentationTimeUs = presentationTimeUs;
        holder.flags = flags;
        this.handler.obtainMessage(1, holder).sendToTarget();
    }

    @Override
    public final void flush() {
        if (this.started) {
            try {
                // Pending messages are removed first, so work queued before the flush never
                // reaches the handler after it.
                this.handler.removeCallbacksAndMessages(null);
                ConditionVariable2 condition = this.conditionVariable;
                // Closing before sending message 3 makes block wait for this flush rather than
                // pass through on an earlier open.
                condition.close();
                this.handler.obtainMessage(3).sendToTarget();
                // Wait until the handler thread has processed the flush message.
                condition.block();
            } catch (InterruptedException e) {
                // Restores the thread's interrupt flag before handing the exception to
                // CoroutineErrors.
                Thread.currentThread().interrupt();
                CoroutineErrors.handle(e);
            }
        }
    }

    @Override
    public final void maybeThrowException() {
        // getAndSet clears the slot, so each stored exception is thrown once, by whichever caller
        // checks first.
        RuntimeException exception = this.pendingException.getAndSet(null);
        if (exception != null) {
            throw exception;
        }
    }

    @Override
    public final void setParameters(Bundle params) {
        this.maybeThrowException();
        this.handler.obtainMessage(4, params).sendToTarget();
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            this.flush();
            // Looper.quit stops without handling messages still queued; the flush before it has
            // already waited for its own message.
            this.handlerThread.quit();
        }

        this.started = false;
    }

    @Override
    public final void start() {
        if (!this.started) {
            HandlerThread thread = this.handlerThread;
            // The thread is started before getLooper, which waits until the thread's looper
            // exists.
            thread.start();
            this.handler = new CodecHandler(this, thread.getLooper());
            this.started = true;
        }
    }
}
