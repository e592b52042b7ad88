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
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.gone
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.utils.TimeoutWebViewClient

import timber.log.Timber

import java.io.IOException

class PaytureFormFragment: BaseFragment<PaytureFormViewModel>() {

    private val sku: SimpleSkuDetails by SimpleSkuDetails().let { defaultValue ->
        BundleExtractorDelegate { thisRef: Fragment ->
            when (val result = thisRef.arguments?.get("BUNDLE_PAYTURE_FORM_INFO") ?: defaultValue) {
                is SimpleSkuDetails -> result
                else -> throw ClassCastException("Property BUNDLE_PAYTURE_FORM_INFO has different class type")
            }
        }
    }

    private lateinit var webview: WebView
    private lateinit var binding: FmtPaytureFormBinding
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnalyticsContext(SimpleScreenContext("/payment"))
        setHasOptionsMenu(true)
        webview = WebView(requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModel.run {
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
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onPaymentCompleted()
            }
        })
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.tryAgainBinding.vPaytureErrorHeader.gone()

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        }

        binding.fmtPayture3dsContainer.gone()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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

        webview.addJavascriptInterface(JsMessage(), "Android")

        webview.webViewClient = wvClient

        viewModel.paymentUrl.observe(viewLifecycleOwner) {
            if (it != webview.url ?: "") {
                if (it.isNotEmpty()) {
                    webview.loadUrl(it)
                }
            }
        }

        viewModel.formHeight.observe(viewLifecycleOwner) {
            if (!viewModel.processing.value) {
                val container = binding.paymentFormBinding.fmtWvPaymentFormContainer
                val webViewParams = container.layoutParams as LinearLayout.LayoutParams
                webViewParams.height = (it * Resources.getSystem().displayMetrics.density).toInt()
                container.layoutParams = webViewParams
                container.requestLayout()
            }
        }

        viewModel.processing.observe(viewLifecycleOwner) {
            if (it) {
                binding.paymentFormBinding.fmtWvPaymentFormContainer.removeAllViews()
                binding.paymentForm3dsBinding.fmtPayture3dsWebContainer.addView(webview)
            } else {
                binding.paymentForm3dsBinding.fmtPayture3dsWebContainer.removeAllViews()
                binding.paymentFormBinding.fmtWvPaymentFormContainer.addView(webview)
            }
            binding.root.requestLayout()
        }

        viewModel.waitingForResult.observe(viewLifecycleOwner) {
            if (it) {
                binding.paymentForm3dsBinding.fmtPayture3dsWebContainer.removeAllViews()
                binding.paymentFormBinding.fmtWvPaymentFormContainer.removeAllViews()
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

            viewModel.handlePayFormMessage(message)
        }
    }

    private val wvClient = object: TimeoutWebViewClient() {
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
            Timber.d("WEB VIEW ERROR " + error?.toString())
            loading = false
            viewModel.handlePaymentUrl("", true)
        }
    }

    companion object {
        const val TAG = "PaytureFormFragment"
    }
}
