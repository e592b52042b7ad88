/*
 * Decides WebView SSL errors against the shared SSLProvider's trust managers instead of always
 * rejecting them. Only untrusted or expired certificate errors can proceed, and only when every
 * X509TrustManager accepts the certificate; every other path cancels the load. The provider's
 * trust manager factory is created lazily under a lock on the provider and reused after that. A
 * second client swallows JavaScript console messages.
 */
package com.dorsaren.core.webview

import android.net.http.SslError
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorsaren.core.server.SSLProvider
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.formatThrowable
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

internal class WebViewConfigurator(
    bridge: JavaScriptBridge,
    webView: WebView,
    private val certificateProvider: SSLProvider,
) {

    /**
     * Inner, so it can reach certificateProvider from the enclosing instance.
     */
    inner class HandleCertErrorWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
            if (e == null) {
                handler?.cancel()
                return
            }

            val tmf =
                synchronized(certificateProvider) {
                    if (certificateProvider.trustManagerFactory == null) {
                        certificateProvider.trustManagerFactory =
                            certificateProvider.createTrustManagerFactory()
                    }
                    certificateProvider.trustManagerFactory
                }

            if (tmf == null) {
                handler?.cancel()
                return
            }

            val error = e.primaryError

            // Other error kinds, such as a host mismatch, skip the trust check and fall through to
            // cancel.
            if (error == SslError.SSL_UNTRUSTED || error == SslError.SSL_EXPIRED) {
                var cert: X509Certificate? = null

                // From API 29 the X509 certificate is exposed directly. Older levels read a
                // private field by reflection; if that fails, cert stays null and the load is
                // cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cert = e.certificate.x509Certificate
                } else {
                    try {
                        val f = e.certificate.javaClass.getDeclaredField("mX509Certificate")
                        f.isAccessible = true
                        cert = f[e.certificate] as X509Certificate
                    } catch (ex: Exception) {
                        Log.error("Error get X509Certificate: ${ex.formatThrowable()}")
                    }
                }

                if (cert == null) {
                    handler?.cancel()
                    return
                }

                // Proceed only if the provider's trust managers accept the certificate
                try {
                    val trustManagers = tmf.trustManagers
                    for (t in trustManagers) {
                        if (t is X509TrustManager) {
                            // Only the leaf certificate is checked. A rejection throws and is
                            // caught below, so the load is cancelled.
                            t.checkServerTrusted(arrayOf(cert), "generic")
                        }
                    }

                    handler?.proceed()
                    return
                } catch (ex: Exception) {
                    Log.error("Error check certificate: ${ex.formatThrowable()}")
                }
            }

            // Reached by every path that did not proceed.
            handler?.cancel()
        }
    }

    class DebugChromeClient : WebChromeClient() {
        /**
         * Returning true marks the message as handled, so the WebView does not log it itself.
         */
        override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
            return true
        }
    }
}
