/*
 * Hosts a payment form in a WebView and moves it between an inline frame and a full overlay,
 * driven by the view model's LiveData. The WebView is created once in onCreate and outlives view
 * recreation. onDestroyView detaches it, so the next onViewCreated can attach it again. The page
 * reports back in two ways. Page loads, timeouts and main-frame errors go through wvClient to
 * handlePaymentUrl. Messages posted inside the page reach JsMessage through a script injected on
 * every page start.
 */
package com.belroro.mvvm.payment.payture

import com.belroro.utils.analytics.models.SimpleScreenContext
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.belroro.R
import com.belroro.databinding.FmtPaytureFormBinding
import com.belroro.extensions.argument
import com.belroro.extensions.gone
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.PayFormMessage
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.utils.TimeoutWebViewClient

import timber.log.Timber

import java.io.IOException

class PaytureFormFragment: BaseFragment<PaytureFormViewModel>() {

    // A missing argument falls back to empty details; a value of another type fails the cast.
    private val sku: SimpleSkuDetails by argument("BUNDLE_PAYTURE_FORM_INFO", SimpleSkuDetails())

    private lateinit var webview: WebView
    private lateinit var binding: FmtPaytureFormBinding
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnalyticsContext(SimpleScreenContext("/payment"))
        setHasOptionsMenu(true)
        // The WebView is built here rather than in onCreateView, so the loaded payment page
        // survives the fragment's view being destroyed and recreated.
        webview = WebView(requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModel.run {
            // The purchase flow is started only when the arguments carry new details and no
            // payment URL exists yet, so recreating the view does not start a second purchase.
            if (skuDetails != sku) {
                skuDetails = sku
                if (paymentUrl.value.isBlank()) {
                    startPurchaseFlow(sku)
                }
            }
        }

        binding =
                DataBindingUtil.inflate<FmtPaytureFormBinding>(
                        inflater,
                        R.layout.fmt_payture_form,
                        container,
                        false
                )
        // Back presses do not pop the fragment: they end the payment through the view model, and
        // the callback is removed with the view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onPaymentCompleted()
            }
        })
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The try-again layout of this version has no error header of its own (v_payture_try_again
        // holds only the image and the buttons), so there is nothing to hide here.

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        }

        binding.loadingFrame.gone()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A View can have only one parent, so the shared WebView must leave the old hierarchy
        // before the next view attaches it.
        if (isAdded) {
            if (webview.parent is ViewGroup) {
                (webview.parent as ViewGroup).removeView(webview)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is visible, the keyboard resizes the window so the form stays
        // reachable; onPause switches back to panning.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webview.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099838))
        webview.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        val webSettings: WebSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // This exposes JsMessage to page scripts as the global Android object used by the script
        // injected in onPageStarted.
        webview.addJavascriptInterface(JsMessage(), "Android")

        webview.webViewClient = wvClient

        viewModel.paymentUrl.observe(viewLifecycleOwner) {
            // Elvis binds tighter than !=, so a null current URL counts as "". The page reloads
            // only for a non-empty URL that differs from the one shown.
            if (it != webview.url ?: "") {
                if (it.isNotEmpty()) {
                    webview.loadUrl(it)
                }
            }
        }

        viewModel.formHeight.observe(viewLifecycleOwner) {
            // While processing, the WebView sits in the overlay, so inline height changes are
            // ignored. For example, 300 at density 2.0 gives 600 px.
            if (!viewModel.processing.value) {
                val container = binding.paymentFormBinding.contentFrame
                val webViewParams = container.layoutParams as LinearLayout.LayoutParams
                webViewParams.height = (it * Resources.getSystem().displayMetrics.density).toInt()
                container.layoutParams = webViewParams
                container.requestLayout()
            }
        }

        viewModel.processing.observe(viewLifecycleOwner) {
            // Each branch clears the other container first, because adding the WebView while it
            // still has a parent would fail.
            if (it) {
                binding.paymentFormBinding.contentFrame.removeAllViews()
                binding.paymentForm3dsBinding.overlay.addView(webview)
            } else {
                binding.paymentForm3dsBinding.overlay.removeAllViews()
                binding.paymentFormBinding.contentFrame.addView(webview)
            }
            binding.root.requestLayout()
        }

        viewModel.waitingForResult.observe(viewLifecycleOwner) {
            // Waiting for a result detaches the WebView from both containers, so neither form nor
            // overlay shows it.
            if (it) {
                binding.paymentForm3dsBinding.overlay.removeAllViews()
                binding.paymentFormBinding.contentFrame.removeAllViews()
            }
            binding.root.requestLayout()
        }
    }

    inner class JsMessage {

        @JavascriptInterface
        @Throws(IOException::class)
        fun receiveMessage(message: String) {
            Timber.i("JsObject")
            Timber.d("postMessage data= $message")

            // This runs on a WebView binder thread, not the main thread. A JSON null becomes
            // PayFormMessage.EMPTY, and malformed JSON throws from the Moshi adapter.
            viewModel.handlePayFormMessage(
                viewModel.moshi.adapter(PayFormMessage::class.java).fromJson(message) ?: PayFormMessage.EMPTY
            )
        }
    }

    private val wvClient = object: TimeoutWebViewClient() {
        // Once a timeout or main-frame error clears this flag, later page finishes are no longer
        // reported to the view model.
        var loading = true

        override fun onTimeout(view: WebView?) {
            view?.stopLoading()
            loading = false
            viewModel.handlePaymentUrl("", true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (loading) {
                viewModel.handlePaymentUrl(url ?: "", false)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // This is injected on every page start, because each new document loses earlier
            // listeners. It forwards each window message to JsMessage as JSON text.
            view?.loadUrl("javascript:(function() {" +
                    "function receiveMessage(event) {" + "\n" +
                    "Android.receiveMessage(JSON.stringify(event.data));" + "\n" +
                    "}" +
                    "window.addEventListener(\"message\", receiveMessage, false);" +
                    "})()")
        }

        override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Failed sub-resources are ignored. A null request still takes the error path, because
            // null == false is false.
            if (request?.isForMainFrame == false) return
            Timber.d("WEB VIEW ERROR " + error?.toString())
            loading = false
            viewModel.handlePaymentUrl("", true)
        }
    }

    companion object {
        const val TAG = "PaytureFormFragment"
    }
}
