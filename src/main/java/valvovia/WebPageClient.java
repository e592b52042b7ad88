/*
 * WebViewClient that forwards page start, finish and error events to a callback. It counts nested
 * page loads so that a single coroutine job runs while any load is active. The job is launched on
 * the first start and cancelled when the count returns to zero or an error occurs. It also injects
 * a script that forwards page messages, scrolls to the bottom on finish, and reports the final URL
 * only if no error was seen.
 */
package valvovia;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

/**
 * Reports page loading progress and errors of a WebView to a callback.
 */
public final class WebPageClient extends WebViewClient {

    public final CoroutineScopeHolder scope;
    public final Function1 onEvent;
    /**
     * Starts true and is cleared by onReceivedError; nothing in this class sets it back, so after
     * one error the URL is no longer reported.
     */
    public boolean loadSucceeded;
    /**
     * Counts loads that have started but not finished.
     */
    public int activeLoads;
    public kotlinx.coroutines.Job loadingJob;

    public WebPageClient(Function1 function1) {

        this.onEvent = function1;

        CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
        // The scope runs on the main dispatcher, so the job started per load runs on the UI
        // thread's dispatcher.
        this.scope = CoroutineScopeKt.createScope(MainDispatcherHolder.dispatcher);
        this.loadSucceeded = true;
    }

    public final void handlePageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);

        // Clamped at zero so that an unmatched finish cannot go negative. For example, two starts
        // followed by one finish leave 1 and the job keeps running; the second finish brings it to
        // 0 and cancels the job.
        int i = Math.max(this.activeLoads - 1, 0);
        this.activeLoads = i;
        if (i == 0) {
            kotlinx.coroutines.Job cancellableJob = this.loadingJob;
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
    }

    public final void handlePageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);

        int i = this.activeLoads;
        this.activeLoads = i + 1;

        // A job is launched only when the count goes from 0 to 1; nested starts reuse the running
        // job.
        if (i == 0) {
            PushServiceContinuation block = new PushServiceContinuation(this, webView, str, null, 25);
            this.loadingJob = CoroutineLauncher2.launch(this.scope, null, null, block, 3);
        }
    }

    public final void handleReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);

        // An error drops all pending loads at once and stops the job, whatever the nesting.
        this.activeLoads = 0;
        kotlinx.coroutines.Job cancellableJob = this.loadingJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        handlePageFinished(view, url);
        if (view != null)
            view.evaluateJavascript("window.scroll({ top: document.body.scrollHeight, behavior: 'smooth' });", null);
        this.onEvent.invoke(PageFinishedEvent.INSTANCE);
        // A null URL is reported as an empty string.
        if (this.loadSucceeded) {
            Function1 function1 = this.onEvent;
            if (url == null) {
                url = "";
            }
            function1.invoke(new PageUrlEvent(url));
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        handlePageStarted(view, url, favicon);
        if (view != null) {
            // Forwards every window message event to the page's Android object as JSON, so that
            // object must exist in the page.
            view.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(JSON.stringify(event.data));\n}window.addEventListener(\"message\", receiveMessage, false);})()");
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        handleReceivedError(view, request, error);
        this.loadSucceeded = false;
        this.onEvent.invoke(PageErrorEvent.INSTANCE);
    }
}
