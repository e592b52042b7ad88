/*
 * Abstract base for downloaders that can be built around either a TaskExecutor or an OkHttpClient,
 * and the constructor chosen decides what executor and lock hold. fetchUrl casts executor to
 * OkHttpClient and lock to e, so it needs the OkHttpClient constructor. releaseAsync and
 * cancelCurrentTask cast executor to TaskExecutor, so they need the other constructor. Subclasses
 * supply progress and the response, redirect, pause, completion and error callbacks; setSource and
 * getSurface throw UnsupportedOperationException unless overridden.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders.parent;

import android.view.Surface;

import androidx.media3.common.VideoFrameProcessingException;

import com.appsflyer.internal.x;

import io.sentry.e;

import valvovia.DispatchRunnable;
import valvovia.ErrorInfo;
import valvovia.InputHandler;
import valvovia.InputSource;
import valvovia.PendingTask;
import valvovia.TaskExecutor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class MediaDownloader implements InputHandler {
    public final Object executor;
    public final Object lock;
    /**
     * Read under lock by cancelCurrentTask; while it is null, cancelling does nothing.
     */
    public Object currentTask;

    public MediaDownloader(TaskExecutor executor) {
        this.executor = executor;
        this.lock = new Object();
    }

    /**
     * Here lock is an e instance whose c_2 refers back to this downloader, and fetchUrl hands that
     * same object to the request thread.
     */
    public MediaDownloader(OkHttpClient executor) {
        this.executor = executor;
        lock = new e(14, false);
        ((e) lock).c_2 = this;
    }

    public void onStart() {
    }

    public void setSource(InputSource source) {
        throw new UnsupportedOperationException();
    }

    public Surface getSurface() {
        throw new UnsupportedOperationException();
    }

    public abstract int getProgress();

    // Runs the request on a new background thread
    public void fetchUrl(String url) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL on the calling
        // thread, before any thread is started.
        Request request = new Request.Builder().url(url).build();
        new Thread(
                new x(
                        5,
                        (e) lock,
                        (OkHttpClient) executor,
                        request)).start();
    }

    public abstract void onResponse(Call call, String res);

    public abstract void onRedirect(String redUrl);

    public abstract void onPause();

    public abstract void onComplete();

    public abstract void onError(ErrorInfo exportException);

    public abstract void onFailure(Exception err);

    public abstract void onCallFailure(Call call, Exception err);

    public void onSourceChanged(InputSource source, boolean flag) {

    }

    public void onStop() {
    }

    @Override
    public void releaseAsync() {
        ((TaskExecutor) executor).submit(new DispatchRunnable(3, this), true);
    }

    /**
     * Holding lock makes reading currentTask and cancelling it one step with respect to other code
     * synchronized on the same lock.
     */
    public void cancelCurrentTask() throws VideoFrameProcessingException {
        synchronized (lock) {
            Object task = currentTask;
            if (task != null) {
                ((TaskExecutor) executor).cancel((PendingTask) task);
            }
        }
    }
}
