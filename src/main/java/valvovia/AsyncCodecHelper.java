/*
 * Holds a MediaCodec with its HandlerThread, a Handler and a ConditionVariable, and keeps a shared
 * pool of reusable CryptoInfoHolder objects. flush drops everything queued on the handler, posts
 * message 2 and waits on the condition until it is opened again.
 */
package valvovia;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecHelper {

    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final ConditionVariable condition;
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public final AtomicReference pendingError;
    public Handler handler;
    public boolean running;

    public AsyncCodecHelper(MediaCodec mediacodec, HandlerThread handlerthread)
    {
        ConditionVariable conditionvariable = new ConditionVariable();
        codec = mediacodec;
        handlerThread = handlerthread;
        condition = conditionvariable;
        pendingError = new AtomicReference();
    }

    /**
     * Returns the first pooled holder if there is one, otherwise a new one; both paths run while
     * synchronized on the deque itself.
     */
    public static CryptoInfoHolder obtainBuffer()
    {
        CryptoInfoHolder cryptoinfoholder;
        synchronized(pool)
        {
            if(!pool.isEmpty())
            {
                return (CryptoInfoHolder)pool.removeFirst();
            }
            cryptoinfoholder = new CryptoInfoHolder();
        }
        return cryptoinfoholder;
    }

    public final void flush()
    {
        if(!running)
            return;
        try
        {
            ((Handler) (Assertions.checkNotNull(handler))).removeCallbacksAndMessages(null);
            // Closed before message 2 is sent: if it were closed afterwards, an open made while
            // the message is handled could be undone and block would wait forever.
            condition.close();
            ((Handler) (Assertions.checkNotNull(handler))).obtainMessage(2).sendToTarget();
            condition.block();
            return;
        }
        catch(InterruptedException interruptedexception)
        {
            // Restores the interrupt status before reporting, so flush returns without finishing
            // its wait.
            Thread.currentThread().interrupt();
            ErrorReporter2.report(interruptedexception);
        }
    }
}
