/*
 * Shows an error state for network or server failures. The retry button, the root's refresh
 * gesture and the support button call the listeners set through setOnRefresh and setOnOpenSupport.
 * The view starts hidden; setStyle chooses the network or server content from a NetErrorEntity and
 * sets the view's visibility. XML attributes decide whether the header and image appear and
 * whether onLayout shrinks the image once.
 */
package com.belroro.widget

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.BindingMethods

import com.belroro.R
import com.belroro.databinding.VInternetProblemBinding
import com.belroro.entity.NetErrorEntity
import com.belroro.extensions.hide
import com.belroro.extensions.setVisible
import com.belroro.repositories.NetErrorType
import com.belroro.router.SettingsRouter
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.OnOpenSupportListener
import com.belroro.utils.ResourceReader

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import com.belroro.widget.compose.widget.utils.findActivity
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@BindingMethods
class InternetProblemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    @Inject
    lateinit var resReader: ResourceReader
    @Inject
    lateinit var router: SettingsRouter

    /**
     * The scope runs on the main thread and is cancelled on detach. A cancelled scope cannot start
     * new coroutines, so it cannot be used again after the view is reattached.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    private val isTablet = DeviceHelper.getDeviceType(context) == DeviceType.TABLET

    private var refreshListener: OnForceRefreshListener? = null
    private val binding: VInternetProblemBinding

    /**
     * Both resize flags fire only once: onLayout clears them after the first shrink, so later
     * layout passes do not keep reducing the image.
     */
    private var resizeImagePending = false
    private var resizeImageOnLandscape = false
    private var supportListener: OnOpenSupportListener? = null

    init {
        binding = VInternetProblemBinding.inflate(LayoutInflater.from(context), this, true)
        // requireNotNull throws unless the context leads to an activity. Both injected fields are
        // assigned here from the activity entry point.
        EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java).let {
            resReader = it.resourceReader()
            router = it.settingsRouter()
        }

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.InternetProblemView)

        val showDescription: Boolean
        val hideIcon: Boolean
        try {
            // When an attribute is absent, the description is shown, the icon stays visible and no
            // resize happens.
            showDescription = typedArray.getBoolean(R.styleable.InternetProblemView_showDescription, true)
            hideIcon = typedArray.getBoolean(R.styleable.InternetProblemView_hideIcon, false)
            resizeImagePending = typedArray.getBoolean(R.styleable.InternetProblemView_resizeImage, false)
            resizeImageOnLandscape = typedArray.getBoolean(R.styleable.InternetProblemView_resizeImageOnLandscape, false)
        } finally {
            typedArray.recycle()
        }

        if (hideIcon) binding.vInternetProblemImage.hide()

        binding.vInternetProblemHeader.setVisible(showDescription)

        binding.run {
            buttons.setOnPositiveClickListener {
                refreshListener?.onForceRefresh()
            }

            buttons.setOnNeutralClickListener {
                supportListener?.onOpenSupport()
            }

            root.setOnRefreshListener {
                refreshListener?.onForceRefresh()
            }
            // ORing with 0xFF000000 sets full alpha on both colors, so they are drawn opaque.
            root.setColorSchemeColors(999999 or 0xFF000000.toInt(), 999999 or 0xFF000000.toInt())
        }

        // Stays hidden until setStyle receives a visible network or server style.
        this.setVisible(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout, so the image already has its laid-out size. The landscape
        // rule applies only to tablets in landscape at construction time.
        if (resizeImagePending || (resizeImageOnLandscape && isLandscape && isTablet)) {
            binding.vInternetProblemImage.run {
                // Example: an image laid out at 200 by 150 becomes 120 by 90. requestLayout starts
                // another pass, and the flags cleared below stop a second shrink.
                layoutParams.width = (width * 0.6f).toInt()
                layoutParams.height = (height * 0.6f).toInt()
                requestLayout()
            }

            resizeImagePending = false
            resizeImageOnLandscape = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * The application component's accessors for the fields above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun resourceReader(): ResourceReader
        fun settingsRouter(): SettingsRouter
    }

    fun setOnOpenSupport(listener: OnOpenSupportListener?) {
        supportListener = listener
    }

    fun setOnRefresh(listener: OnForceRefreshListener?) {
        refreshListener = listener
    }

    fun setStyle(style: NetErrorEntity) {
        // While the view is already showing, any further visible style is ignored, so the network
        // message cannot switch to the server message without first being hidden. NO_ERROR hides
        // the view; any other type leaves it as it is.
        if (visibility == VISIBLE && style.visible) return
        when (style.errorType) {
            NetErrorType.NETWORK -> setNetworkErrorStyle(style.visible)
            NetErrorType.SERVER -> setApiErrorStyle(style.visible)
            NetErrorType.NO_ERROR -> this.setVisible(false)
            else -> {}
        }
    }

    /**
     * Network errors hide the neutral support button, while setApiErrorStyle shows it. The text is
     * replaced even when isVisible is false, so a hidden view already holds the latest error's
     * content.
     */
    private fun setNetworkErrorStyle(isVisible: Boolean) {
        binding.run {
            vInternetProblemImage.setImageResource(R.drawable.ic_wifi_connection_ball)
            buttons.setNeutralVisibility(false)
            subtitleText.text = resReader.getString(R.string.network_problem_title)
            messageText.text = Html.fromHtml(resReader.getString(R.string.network_problem_description), Html.FROM_HTML_MODE_LEGACY)
        }
        this.setVisible(isVisible)
    }

    private fun setApiErrorStyle(isVisible: Boolean) {
        binding.run {
            vInternetProblemImage.setImageResource(R.drawable.ic_wifi_server_issues)
            buttons.setNeutralVisibility(true)
            subtitleText.text = resReader.getString(R.string.api_problem_title)
            messageText.text = Html.fromHtml(resReader.getString(R.string.api_problem_description), Html.FROM_HTML_MODE_LEGACY)
        }
        this.setVisible(isVisible)
    }
}
