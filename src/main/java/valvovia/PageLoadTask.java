/*
 * Runs one of three deferred jobs: loading an HTML string into a WebView as a preconnect page,
 * loading it as a content page, or forwarding a load event to the analytics listener. The variant
 * field picks the branch, and each branch casts the shared target, key, first and second slots to
 * its own types. Both page branches ask the loader for a WebView and do nothing if none comes
 * back. They turn any error thrown inside the try block into a logged message instead of letting
 * it escape.
 */
package valvovia;

import android.util.Pair;
import android.webkit.WebView;

import kotlin.Unit;

public final class PageLoadTask implements Runnable {
    // 0: preconnect page, 1: content page, 2: forwarded load event
    public final int variant;
    public final Object target;
    public final Object key;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Builds the analytics variant; count is stored in index and passed as the final onLoadEvent
     * argument.
     */
    public PageLoadTask(SourceEventForwarder forwarder, Pair eventParameters, LoadEventData loadEventData, LoadMediaInfo mediaInfo, int count) {
        this.variant = 2;
        this.target = forwarder;
        this.key = eventParameters;
        this.first = loadEventData;
        this.second = mediaInfo;
        this.index = count;
    }

    @Override
    public final void run() {
        SwitchLambda logger;
        Object result;
        int variant = this.variant;
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        Object key = this.key;
        Object target = this.target;
        switch (variant) {
            case 0: {
                WebViewPageLoader pageLoader = (WebViewPageLoader) target;
                String url = (String) key;
                String baseUrl = (String) first;
                String html = (String) second;
                logger = pageLoader.logger;
                // A null base URL throws here, outside the try block, so it is not caught and
                // logged like later failures.
                baseUrl.getClass();
                try {
                    CatchingResultCompanion companion = CatchingResult.Companion;
                    WebView createView = pageLoader.createView(index, url);
                    // With no WebView, nothing is loaded and nothing is logged.
                    if (createView == null) {
                        return;
                    }
                    createView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                    logger.invoke("preconnect page loaded under ".concat(baseUrl));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    CatchingResultCompanion companion2 = CatchingResult.Companion;
                    result = new Failure(th);
                }
                // Only a Failure yields a non-null error here; a successful load leaves Unit and
                // logs nothing further.
                Throwable error = CatchingResult.exceptionOrNull(result);
                if (error != null) {
                    logger.invoke("preconnect page failed: " + error);
                }
                return;
            }
            case 1: {
                WebViewPageLoader pageLoader = (WebViewPageLoader) target;
                String url = (String) key;
                // The slots are swapped relative to variant 0: here first is the HTML and second
                // the base URL.
                String html = (String) first;
                String baseUrl = (String) second;
                logger = pageLoader.logger;
                try {
                    CatchingResultCompanion companion3 = CatchingResult.Companion;
                    WebView createView = pageLoader.createView(index, url);
                    if (createView == null) {
                        return;
                    }
                    // The page is kept only when keepContent returns true, and the loaded flag is
                    // cleared before the new load starts.
                    pageLoader.contentPage = ((Boolean) pageLoader.keepContent.invoke()).booleanValue() ? new ContentPage(html, baseUrl, index) : null;
                    pageLoader.loaded = false;
                    createView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                    logger.invoke("content page loaded under ".concat(baseUrl));
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    CatchingResultCompanion companion4 = CatchingResult.Companion;
                    result = new Failure(th2);
                }
                Throwable error = CatchingResult.exceptionOrNull(result);
                if (error != null) {
                    logger.invoke("content page failed: " + error);
                }
                return;
            }
            default: {
                SourceEventForwarder forwarder = (SourceEventForwarder) target;
                Pair pair = (Pair) key;
                LoadEventData loadEventData = (LoadEventData) first;
                LoadMediaInfo mediaInfo = (LoadMediaInfo) second;
                Listener listener = forwarder.analytics.listener;
                // The pair's first element is unboxed, so a null there throws.
                int intValue = (Integer) pair.first;
                MediaPeriodRef periodRef = (MediaPeriodRef) pair.second;
                ((AnalyticsPlayer) listener).onLoadEvent(intValue, periodRef, loadEventData, mediaInfo, this.index);
                return;
            }
        }
    }

    /**
     * Constructor for the two page variants; first and second are stored as given, so callers must
     * order HTML and base URL to suit the chosen variant.
     */
    public PageLoadTask(WebViewPageLoader pageLoader, String url, int tabIndex, String first, String second, int variant) {
        this.variant = variant;
        this.target = pageLoader;
        this.key = url;
        this.index = tabIndex;
        this.first = first;
        this.second = second;
    }
}
