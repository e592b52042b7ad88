/*
 * A single WebViewClient whose callbacks branch on kind and cast target to the object that branch
 * serves: 0 an in-app WebView controller, 1 an MRAID view, 2 a certificate bridge, 3 a login
 * activity. Where a callback has no branch for a kind, it falls back to the default WebViewClient
 * behavior. The MRAID branch pushes placement, state and sizes into the page and maps URL
 * authorities to ad actions. The in-app branch logs errors, may retry a failed load once and
 * installs a JS bridge. The certificate branch checks SSL errors against a cached trust manager
 * factory, and the login branch finishes on the auth finish URL.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.authsdk.internal.WebViewLoginActivity
import java.io.ByteArrayInputStream
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Each branch casts target without a check, so kind must match target's runtime type or the cast
 * throws ClassCastException.
 */
class WebViewClientAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                // The web view is made visible only once the page has finished loading.
                val mraidPresenter = target as MraidView
                mraidPresenter.webView.visibility = View.VISIBLE
                super.onPageFinished(view, url)
                val internalWebView = mraidPresenter.jsInjector
                // The placement type's string form is placed inside single quotes in the script,
                // so it reaches the JS call unchanged.
                val placementType = (mraidPresenter
                    .getMraidSettings() as MraidSettings)
                    .placementType
                internalWebView.evaluate("mraid.setPlacementType('$placementType');")
                val supportedFeatures = (mraidPresenter
                    .getMraidSettings() as MraidSettings)
                    .supportedFeatures
                // A non-empty feature list is not handled and fails here.
                if (supportedFeatures.isNotEmpty()) {
                    throw NullPointerException()
                }
                // The state and every size and position are set before the ready and viewable
                // events fire at the end, so the ad can read them when it handles ready.
                internalWebView.setState(MraidView.currentState(mraidPresenter))
                val screenSize =
                    MraidView.screenSize(mraidPresenter)
                // Width and height are concatenated as numbers into the call; 1080 by 1920 gives
                // mraid.setScreenSize(1080, 1920);.
                internalWebView.evaluate("mraid.setScreenSize(" + screenSize.width + ", " + screenSize.height + ");")
                val maxSize =
                    MraidView.maxSize(mraidPresenter)
                val width =
                    maxSize.width
                val height =
                    maxSize.height
                Log.d(
                    "JavaScriptInjector",
                    "maxSize: " + "width = " + width + "-height = " + height
                )
                internalWebView.evaluate("mraid.setMaxSize(" + width + "," + height + ");")
                // The expand size reuses the screen size. The current and default positions both
                // reuse the max size anchored at 0,0, so a max size of 1080 by 1920 gives
                // setCurrentPosition(0, 0, 1080, 1920).
                val expandSize =
                    MraidView.screenSize(mraidPresenter)
                internalWebView.evaluate("mraid.setExpandSize(" + expandSize.width + ", " + expandSize.height + ");")
                val defaultPosition =
                    MraidView.maxSize(mraidPresenter)
                internalWebView.evaluate(
                    "mraid.setCurrentPosition(0, 0, " + defaultPosition.width + ", " + defaultPosition.height + ");"
                )
                val defaultPosition2 =
                    MraidView.maxSize(mraidPresenter)
                internalWebView.evaluate(
                    "mraid.setDefaultPosition(0, 0, " + defaultPosition2.width + ", " + defaultPosition2.height + ");"
                )
                internalWebView.evaluate("mraid.fireReadyEvent();")
                internalWebView.evaluate("mraid.fireViewableChangeEvent(true);")
            }

            0 -> {
                // A controller without a callback ignores the event.
                val callback =
                    (target as InAppWebViewController).callback ?: return
                ErrorSupport.logInfo(callback, "onPageFinished: $url")

                val inAppWebViewState =
                    callback.state
                // When normalizeUrl returns null, the previously recorded URL is kept.
                inAppWebViewState.lastPageUrl = InAppState.normalizeUrl(url) ?: inAppWebViewState.lastPageUrl

                // Without a controller, no bridge is built for the page.
                if (inAppWebViewState.controller == null) return

                val previousBridge = inAppWebViewState.bridge
                // The bridge from the previous page is flagged disposed before the new one
                // replaces it in the state.
                if (previousBridge != null) {
                    previousBridge.disposed = true
                }

                // Both script calls share the state and differ only by selector, 1 or 2. The
                // bridge receives them as its eval and addJavaScriptInterface functions.
                val eval = WebViewScriptCall(inAppWebViewState, 1)
                val addJavaScriptInterface = WebViewScriptCall(inAppWebViewState, 2)

                val bridge =
                    JsBridge(eval, addJavaScriptInterface)
                inAppWebViewState.bridge = bridge

                val onReady = io.sentry.android.sqlite.d(28, inAppWebViewState, url)

                val readyCallback =
                    PageBridgeCallback(inAppWebViewState, url)

                // The expression is true only if window.bridgeMessagesHandlers exists and has an
                // emit function. BridgeCheckCallback receives that result together with onReady,
                // the bridge and readyCallback.
                if (!bridge.disposed) {
                    val handlersCheckScript =
                        "(() => typeof window.bridgeMessagesHandlers !== 'undefined' && typeof window.bridgeMessagesHandlers.emit === 'function')()"
                    eval.invoke(
                        handlersCheckScript,
                        BridgeCheckCallback(1, onReady, bridge, readyCallback)
                    )
                }
            }

            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        when (kind) {
            0 -> {
                val callback =
                    (target as InAppWebViewController).callback ?: return
                // Each value may be null when WebView passes null arguments, and it then appears
                // as the text null in the log message.
                val failedUrl =
                    request?.url?.toString()
                val statusCode =
                    errorResponse?.statusCode
                val isMainFrame =
                    request?.isForMainFrame
                // Errors that isRetryableError rejects are only logged, and handling ends there.
                if (!ConcurrentRegistry.isRetryableError(statusCode, failedUrl)) {
                    val logMessage =
                        "[WebView] HTTP error " + statusCode + " for " + failedUrl + " (mainFrame=" + isMainFrame + ")"
                    LoggerHolder.logger.e(
                        callback,
                        logMessage
                    )
                    return
                }
                ErrorSupport.logError(
                    "[WebView] HTTP error " + statusCode + " for " + failedUrl + " (mainFrame=" + isMainFrame + ")",
                    callback,
                    null
                )

                // Retry the content load once with the cache bypassed.
                val state =
                    callback.state
                val cacheState =
                    state.cacheState
                val cacheUsed =
                    state.cacheUsed
                if (!ConcurrentRegistry.isRetryableError(statusCode, failedUrl)) return
                // The reason is recorded before the checks below, so it is set even when no retry
                // follows.
                cacheState.reason = "HTTP " + statusCode + " for " + failedUrl
                // A retry needs cacheUsed false, retried false and isRetryAllowed returning true.
                // retried is set before reloading, so a second HTTP error on the same state
                // returns here.
                if (cacheUsed || cacheState.retried || !(cacheState.isRetryAllowed.invoke() as Boolean)) return
                cacheState.retried = true
                val controller =
                    state.controller ?: return
                // Without a controller or pending content nothing is reloaded, but retried stays
                // true.
                val targetUrl = state.pendingContent ?: return
                val logMessage =
                    "[WebView] Retrying In-App content load with cache bypassed (" + cacheState.reason + ")"
                LoggerHolder.logger.e(
                    state,
                    logMessage
                )

                // Before the reload, the pending close timer is cancelled and cleared, the named
                // push timer is stopped and the current bridge is flagged disposed.
                val timer = state.closeTimer
                timer?.cancel()
                state.closeTimer = null
                PushTimer.stop("CLOSE_INAPP_TIMER")

                val bridge = state.bridge
                if (bridge != null) {
                    bridge.disposed = true
                }

                val options =
                    ControllerTask(controller, true, 0)
                // The controller runs this task before loadContent reloads pendingContent.
                controller.runAction(options)

                state.loadContent(targetUrl)
            }

            else -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when (kind) {
            0 -> {
                val callback =
                    (target as InAppWebViewController).callback ?: return
                // Every field comes from WebView's arguments, and any of them may be null.
                val logMessage =
                    WebViewError(
                        error?.description?.toString(),
                        error?.errorCode,
                        request?.url?.toString(),
                        request?.isForMainFrame
                    )

                callback.onError(logMessage)
            }

            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        when (kind) {
            0 -> {
                val callback =
                    (target as InAppWebViewController).callback ?: return
                // This overload has no main-frame flag, so it is taken from a comparison of the
                // failing URL with the view's original URL. With a null view the flag is true only
                // if failingUrl is also null.
                val logMessage =
                    WebViewError(
                        description,
                        errorCode,
                        failingUrl,
                        failingUrl == view?.originalUrl
                    )

                callback.onError(logMessage)
            }

            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        when (kind) {
            2 -> {
                // A null error leaves nothing to validate, so the load is cancelled.
                if (error == null) {
                    handler?.cancel()
                    return
                }

                val certificateBridge =
                    target as CertificateBridge
                val trustStore =
                    certificateBridge.trustStore as TrustStoreHolder
                // The factory is created once and cached on the holder.
                val trustManagerFactory =
                    synchronized(trustStore) {
                        var factory = trustStore.cachedFactory as TrustManagerFactory?
                        if (factory == null) {
                            factory = trustStore.createTrustManagerFactory()
                            trustStore.cachedFactory = factory
                        }
                        factory
                    }

                if (trustManagerFactory == null) {
                    handler?.cancel()
                    return
                }

                val primaryError = error.primaryError
                // Only primary error codes 3 and 1 go on to certificate validation; every other
                // code falls through to the cancel at the end.
                val isValidLogCode =
                    primaryError == 3
                    || primaryError == 1

                if (isValidLogCode) {
                    val sslCertificate = error.certificate
                    // From Android Q on, SslCertificate exposes the X509Certificate directly.
                    // Earlier versions read the private mX509Certificate field by reflection, and
                    // any failure there is caught and yields null.
                    val x509Certificate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        sslCertificate.x509Certificate
                    } else {
                        try {
                            val certificateField = sslCertificate.javaClass.getDeclaredField("mX509Certificate")
                            certificateField.isAccessible = true

                            certificateField.get(sslCertificate) as X509Certificate

                        } catch (e: Exception) {
                            val callerClass = (StackTraceHelper.callerElement() as StackTraceElement?)
                                ?.className
                                ?.substringAfterLast(".")
                            io.sentry.config.a.p(
                                "TLPRT_ANDRD",
                                "${callerClass ?: ""} ${"Error get X509Certificate: " + ErrorFormat.describe(e)}"
                            )
                            null
                        }
                    }

                    // A certificate that could not be obtained cancels the load.
                    if (x509Certificate == null) {
                        handler?.cancel()
                        return
                    }

                    try {
                        val validationTrustManagers =
                            trustManagerFactory.trustManagers
                        // Each X509 trust manager checks a one-certificate chain with the fixed
                        // auth type generic, and managers of other types are skipped. The first
                        // check that throws jumps to the catch, and the load is cancelled.
                        for (manager in validationTrustManagers) {
                            val x509TrustManager =
                                manager as? X509TrustManager
                            x509TrustManager?.checkServerTrusted(
                                arrayOf(x509Certificate),
                                "generic"
                            )
                        }

                        // proceed is reached only when no check has thrown.
                        handler?.proceed()
                        return

                    } catch (e: Exception) {
                        val callerClass = (StackTraceHelper.callerElement() as StackTraceElement?)
                            ?.className
                            ?.substringAfterLast(".")
                        io.sentry.config.a.p(
                            "TLPRT_ANDRD",
                            "${callerClass ?: ""} ${"Error check certificate: " + ErrorFormat.describe(e)}"
                        )
                    }
                }

                // Every path in this branch that does not proceed ends in a cancel.
                handler?.cancel()
            }

            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        when (kind) {
            1 -> {
                val requestUrl =
                    request?.url ?: return super.shouldInterceptRequest(view, request)

                val sourceUri = Uri.parse("https://valvoro.tv")
                // Hosts must match exactly. A request to any other host, or with a null host, gets
                // default handling.
                val isExternalRequest = requestUrl.host != sourceUri.host

                if (isExternalRequest) {
                    return super.shouldInterceptRequest(view, request)
                }

                // Requests to this host are answered with an empty 404.
                val contentLength = 0
                // Answering here keeps WebView from fetching the resource itself. The body stream
                // has zero bytes, and the headers are ResponseHeaders.DEFAULT.
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    404,
                    "Not Found",
                    ResponseHeaders.DEFAULT,
                    ByteArrayInputStream(ByteArray(contentLength))
                )
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        when (kind) {
            0 -> {
                val callback =
                    (target as InAppWebViewController).callback ?: return false
                // This overload carries no frame information, so every URL is treated as a
                // main-frame load.
                val shouldLoadMainFrame =
                    true
                return callback.shouldOverrideUrl(
                    url,
                    shouldLoadMainFrame
                )
            }

            1 -> {
                val bridge =
                    target as MraidView
                val intent =
                    Uri.parse(url)
                val action = intent.authority ?: return false

                when (action) {
                    "playVideo" -> {
                        val callback = (bridge.getMraidSettings() as MraidSettings).onPlayVideo
                        // A missing url parameter passes an empty string to onPlayVideo.
                        val videoUrl = intent.getQueryParameter("url") ?: ""
                        callback.invoke(videoUrl)
                    }

                    "createCalendarEvent" -> {}

                    "open" -> {
                        // open needs a url parameter, or the URL is not consumed. onOpen may be
                        // null, and the URL then still counts as handled.
                        val deeplink = intent.getQueryParameter("url") ?: return false
                        val callback = (bridge.getMraidSettings() as MraidSettings).onOpen
                        callback?.invoke(io.sentry.android.replay.capture.e(15, bridge, deeplink))
                    }

                    "close" -> {
                        bridge.close()
                    }

                    "setOrientationProperties" -> {}
                    "expand" -> {}
                    else -> return false
                }
                // Every recognised action returns true, including the ones that do nothing, so
                // WebView does not load the URL itself.
                return true
            }

            3 -> {
                // url is asserted non-null, so a null URL throws NullPointerException.
                return handleFinishUrl(
                    url = url!!
                )
            }
        }
        // Kind 2, and any kind without a branch here, keeps the default behavior.
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        when (kind) {
            0 -> {
                val callback =
                    (target as InAppWebViewController).callback ?: return false
                val requestUrl =
                    request?.url?.toString()
                val isForMainFrame =
                    request?.isForMainFrame
                // The main-frame flag is passed through as is and is null when request is null.
                return callback.shouldOverrideUrl(
                    requestUrl,
                    isForMainFrame
                )
            }

            3 -> {
                // Sub-frame navigations are never matched against the finish URL.
                if (!request!!.isForMainFrame) return false
                val url =
                    request.url.toString()
                return handleFinishUrl(
                    url = url
                )
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        when (kind) {
            3 -> {
                // The finish URL is also checked when a page starts loading. On a match the load
                // is stopped, because the activity is already finishing.
                if (handleFinishUrl(url!!)) {
                    view!!.stopLoading()
                } else {
                    super.onPageStarted(view, url, favicon)
                }
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    /**
     * The expected prefix is built from the client id and domain in options, so id abc with domain
     * d gives host yxabc.d with path auth/finish and the android platform parameter. On a match
     * the login handler turns the full URL into a result intent, and the activity returns
     * RESULT_OK with it and finishes. The true result tells callers the URL was consumed.
     */
    fun handleFinishUrl(url: String): Boolean {
        val activity =
            target as WebViewLoginActivity
        val loginHandler = activity.loginHandler

        val options = activity.options

        val finishUrl = String.format(
            "https://yx%s.%s/auth/finish?platform=android",
            options.clientId,
            options.domain
        )

        // This is a case-sensitive prefix match, so extra parameters appended after the finish
        // URL still match.
        if (url.startsWith(finishUrl, ignoreCase = false)) {
            val result = loginHandler.createResultIntent(
                Uri.parse(url)
            )

            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
            return true
        }

        return false
    }
}
