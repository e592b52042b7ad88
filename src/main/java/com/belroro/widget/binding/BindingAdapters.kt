package com.belroro.widget.binding

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belroro.repositories.models.Chips
import com.belroro.repositories.models.ContentAssets
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.compose.theme.AppTheme
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import dev.chrisbanes.insetter.Insetter

/**
 * Data binding adapters
 */
object BindingAdapters {

    /**
     * Shows the view when true and removes it from the layout (GONE) when false.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A skeleton placeholder: the view pulses between full and faint alpha until it is detached.
     */
    @JvmStatic
    fun setupSkeleton(view: View) {
        val pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f).apply {
            duration = 800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                pulse.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                pulse.cancel()
                v.alpha = 1f
            }
        })
        if (view.isAttachedToWindow) pulse.start()
    }

    /**
     * Sets the view's activated state, which its state-list drawables and colours show.
     */
    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        view.isActivated = active
    }

    /**
     * Places the guideline at phonePercent of its parent on phones and at tabletPercent on other
     * devices, as AdaptiveConstraintLayout tells them apart.
     */
    @JvmStatic
    fun setGuidePercent(view: Guideline, phonePercent: Float, tabletPercent: Float) {
        val isPhone = DeviceHelper.getDeviceType(view.context) == DeviceType.PHONE
        view.setGuidelinePercent(if (isPhone) phonePercent else tabletPercent)
    }

    /**
     * Assigns the guideline's layout params again, so a recycled row lays out against the
     * position its layout gives the guideline.
     */
    @JvmStatic
    fun applyGuideline(view: Guideline) {
        view.layoutParams = view.layoutParams
    }

    /**
     * Shows the view when true and hides it while keeping its space (INVISIBLE) when false.
     */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets the view's alpha, or defaultAlpha when alpha is null.
     */
    @JvmStatic
    fun setAlphaOrDefault(view: View, alpha: Float?, defaultAlpha: Float) {
        view.alpha = alpha ?: defaultAlpha
    }

    /**
     * Sets the drawable resource, such as an age-mark style; 0 clears the image.
     */
    @JvmStatic
    fun setImageResource(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }

    /**
     * Loads the image at url into the view, with corners rounded by cornerRadius pixels when it is
     * above zero and the placeholder shown while loading or when url is null. A skeleton item
     * shows only the placeholder. fitCenter true scales the image to fit inside the view.
     */
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        cornerRadius: Float,
        placeholder: Drawable?,
        fitCenter: Boolean?,
        isSkeleton: Boolean
    ) {
        val glide = Glide.with(view)
        if (isSkeleton || url.isNullOrBlank()) {
            glide.clear(view)
            view.setImageDrawable(placeholder)
            return
        }
        var request = glide.load(url).placeholder(placeholder).error(placeholder)
        if (fitCenter == true) request = request.fitCenter()
        if (cornerRadius > 0f) request = request.transform(RoundedCorners(cornerRadius.toInt()))
        request.into(view)
    }

    /**
     * Loads the asset's horizontal artwork in landscape and its vertical artwork otherwise, as
     * loadImage does for a url; null assets show the placeholder.
     */
    @JvmStatic
    fun loadAsset(view: ImageView, assets: ContentAssets?, placeholder: Drawable?, isSkeleton: Boolean) {
        val landscape = view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val url = if (landscape) assets?.hContent else assets?.vContent
        loadImage(view, url, 0f, placeholder, null, isSkeleton)
    }

    /**
     * loadImage without the fit-center choice.
     */
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        cornerRadius: Float,
        placeholder: Drawable?,
        isSkeleton: Boolean
    ) {
        loadImage(view, url, cornerRadius, placeholder, null, isSkeleton)
    }

    /**
     * Marks the text as highlighted (selected state) when true.
     */
    @JvmStatic
    fun setHighlighted(view: TextView, highlighted: Boolean) {
        view.isSelected = highlighted
    }

    /**
     * Sets the view's width to ratio of the reference view's width, or of the screen width when
     * reference is null.
     */
    @JvmStatic
    fun setRelativeWidth(view: View, reference: View?, ratio: Float) {
        val width = reference?.width ?: view.resources.displayMetrics.widthPixels
        val params = view.layoutParams ?: return
        params.width = (width * ratio).toInt()
        view.layoutParams = params
    }

    /**
     * Loads the channel logo at url; without a logo the channel's title shows in its place. An
     * empty (skeleton) item shows neither.
     */
    @JvmStatic
    fun loadChannelLogo(view: ImageView, url: String?, isEmpty: Boolean, titleView: TextView) {
        val hasLogo = !url.isNullOrBlank()
        loadImage(view, url, 0f, null, isEmpty)
        setVisible(view, hasLogo || isEmpty)
        setVisible(titleView, !hasLogo && !isEmpty)
    }

    /**
     * Loads the tab's icon from url; a null url clears it.
     */
    @JvmStatic
    fun setTabIconUrl(view: ImageView, url: String?) {
        loadImage(view, url, 0f, null, false)
    }
    /**
     * Shows or hides the pull-to-refresh spinner.
     */
    @JvmStatic
    fun setRefreshing(view: SwipeRefreshLayout, refreshing: Boolean) {
        view.isRefreshing = refreshing
    }

    /**
     * Enables or disables every tab of the strip, so no other tab can be picked while loading.
     */
    @JvmStatic
    fun setTabsEnabled(view: TabLayout, enabled: Boolean) {
        for (index in 0 until view.tabCount) {
            view.getTabAt(index)?.view?.isEnabled = enabled
        }
    }

    /**
     * Shows each chip in the group, drawn by its own composable; null or empty leaves the group
     * empty.
     */
    @JvmStatic
    fun setChips(view: ChipGroup, chips: List<Chips>?) {
        view.removeAllViews()
        chips?.forEach { chip ->
            ComposeView(view.context).apply {
                // The composition is disposed when the chip leaves the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent {
                    AppTheme(false) {
                        chip.DrawChip()
                    }
                }
                view.addView(this)
            }
        }
    }

    /**
     * Runs onRefresh when the user pulls to refresh; null removes the listener.
     */
    @JvmStatic
    fun setOnRefresh(view: SwipeRefreshLayout, onRefresh: (() -> Unit)?) {
        view.setOnRefreshListener(onRefresh?.let { SwipeRefreshLayout.OnRefreshListener { it() } })
    }

    /**
     * Shows HTML text with its links followable; onLinkClick, when set, is called with the link's
     * url instead of opening it.
     */
    @JvmStatic
    fun setFormattedText(view: TextView, text: String?, onLinkClick: ((String) -> Unit)?) {
        val spanned = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        if (onLinkClick != null) {
            val builder = android.text.SpannableStringBuilder(spanned)
            builder.getSpans(0, builder.length, android.text.style.URLSpan::class.java).forEach { span ->
                val start = builder.getSpanStart(span)
                val end = builder.getSpanEnd(span)
                builder.removeSpan(span)
                builder.setSpan(object : android.text.style.ClickableSpan() {
                    override fun onClick(widget: View) = onLinkClick(span.url)
                }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = builder
        } else {
            view.text = spanned
        }
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Told which underlined part of a text was clicked, by its index in the text (from 0). */
    fun interface OnClickOnUnderlineTextListener {
        fun onUnderlineTextClick(id: Int)
    }

    /**
     * Shows HTML text whose underlined (<u>) parts are clickable: a click calls the listener with
     * the index of the part, e.g. 0 for the first underlined part and 1 for the second.
     */
    @JvmStatic
    fun setUnderlinedText(view: TextView, text: String?, listener: OnClickOnUnderlineTextListener?) {
        val builder = android.text.SpannableStringBuilder(HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
        if (listener != null) {
            builder.getSpans(0, builder.length, android.text.style.UnderlineSpan::class.java)
                .sortedBy { builder.getSpanStart(it) }
                .forEachIndexed { index, span ->
                    builder.setSpan(object : android.text.style.ClickableSpan() {
                        override fun onClick(widget: View) = listener.onUnderlineTextClick(index)
                    }, builder.getSpanStart(span), builder.getSpanEnd(span), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }
        view.text = builder
        view.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Keeps the view clear of the system bars as their insets change: paddingTop pads it by the
     * status bar, marginTop moves it down by the status bar, paddingBottom pads it by the
     * navigation bar.
     */
    @JvmStatic
    @JvmOverloads
    fun applySystemBarInsets(view: View, paddingTop: Boolean, marginTop: Boolean, paddingBottom: Boolean = false) {
        Insetter.builder().apply {
            if (paddingTop) paddingTop(WindowInsetsCompat.Type.statusBars())
            if (marginTop) marginTop(WindowInsetsCompat.Type.statusBars())
            if (paddingBottom) paddingBottom(WindowInsetsCompat.Type.navigationBars())
        }.applyToView(view)
    }

    /**
     * Shows a download percentage (0..100) as the image's drawable level.
     */
    @JvmStatic
    fun setPercent(view: ImageView, percent: Int) {
        view.setImageLevel(percent)
    }

    /**
     * Shows a size in bytes as [BindingConverters.sizeFormatter] text.
     */
    @JvmStatic
    fun setFileSize(view: TextView, bytes: Long) {
        view.text = BindingConverters.sizeFormatter(bytes)
    }

    /**
     * Shows a duration in seconds as [BindingConverters.formatDuration] text.
     */
    @JvmStatic
    fun setTimeText(view: TextView, seconds: Long) {
        @Suppress("DEPRECATION")
        view.text = BindingConverters.formatDuration(seconds * 1000.0)
    }
}
