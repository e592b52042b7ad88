/*
 * WebView client that logs page completions and navigation requests along with the view's tag,
 * then defers to the default behaviour.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class AdWebViewClient extends WebViewClientCompat {

    @Override
    public void onPageFinished(WebView view, String url) {

        // The tag is read only when view is non-null, so a null view logs "null".
        Logger2.log(">>> MyWebViewClient onPageFinished() -> " + url + ", " + (view != null ? view.getTag() : null));
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Uri uri = request.getUrl();
        Object viewTag = view.getTag();
        Logger2.log(">>> MyWebViewClient shouldOverrideUrlLoading() -> " + uri + ", " + viewTag);
        // The decision on whether to override loading is left entirely to the parent class.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
