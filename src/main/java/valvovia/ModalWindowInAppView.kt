/*
 * Shows a modal-window in-app message over a blurred backdrop. inflateLayout swaps the container's
 * built-in background for a blur layer. showInFragment adds a full-size image view for every
 * URL-sourced image layer and starts its load, then focuses the container and installs a back
 * handler. onRelease adds close buttons and makes the blur layer visible and clickable. blurLayout
 * is only set by inflateLayout, so onRelease skips the blur step if that has not run. Each cast of
 * inAppType to InAppType.ModalWindow throws if the wrapper holds another type.
 */
package valvovia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import cloud.galvenor.mobile_sdk.inapp.domain.models.Element
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import com.belroro.R

internal class ModalWindowInAppView(
    inAppTypeWrapper: InAppTypeWrapper,
    inAppListener: InAppListener,
    inAppViewModel: InAppViewModel
) : BaseInAppView(inAppTypeWrapper, inAppListener, inAppViewModel) {

    private var blurLayout: FrameLayout? = null

    override fun inflateLayout(parent: ViewGroup) {
        super.inflateLayout(parent)
        // Drops the default background so the blur layer takes its place.
        binding.inAppContainerLayout.removeView(
            binding.inAppContainerLayout.findViewById(R.id.inapp_background_layout)
        )
        // The layout is inflated with attachToRoot false, so parent only supplies layout params,
        // and index 0 puts it beneath every other child of the container.
        blurLayout = LayoutInflater.from(parent.context).inflate(
            R.layout.galvenor_blur_layout,
            parent,
            false
        ) as FrameLayout
        binding.inAppContainerLayout.addView(blurLayout, 0)
    }

    override fun showInFragment(activity: ve7) {
        super.showInFragment(activity)
        val logger = LoggerHolder.logger
        val inAppId = (inAppTypeWrapper.inAppType as InAppType.ModalWindow).inAppId
        logger.e(this, "Try to show in-app with id $inAppId")
        val layers = (inAppTypeWrapper.inAppType as InAppType.ModalWindow).layers
        // bindImageLayer runs for every image layer, but only URL sources get a view and a load.
        layers.filterIsInstance<Layer.ImageLayer>().forEach { imageLayer ->
            imageLayer.bindImageLayer(inAppViewModel)
            if (imageLayer.source !is Layer.ImageLayer.Source.UrlSource) {
                return@forEach
            }

            val urlImageView = UrlImageView(binding.inAppContainerLayout.context).apply {
                visibility = View.INVISIBLE
            }
            binding.viewContainer.addView(urlImageView)
            urlImageView.apply {
                updateLayoutParams {
                    // 0 px converts to 0, the size ConstraintLayout treats as match-constraint, so
                    // the constraints below decide the real size.
                    width = 0f.pxToDp().toInt()
                    height = 0f.pxToDp().toInt()
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // Pinning all four sides to the parent makes the image fill viewContainer.
            binding.viewContainer.applyConstraints {
                urlImageView.apply {
                    constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
                    connect(
                        id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START
                    )
                    connect(
                        id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END,
                    )
                    connect(
                        id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP
                    )
                    connect(
                        id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    )
                }
            }
            // The view is registered in pendingRequests with false before loadImage starts.
            pendingRequests[urlImageView] = false
            val url = (
                imageLayer.source as Layer.ImageLayer.Source.UrlSource
                ).url
            loadImage(url, urlImageView)
        }

        logger.e(
            this,
            "Show ${
                (
                    inAppTypeWrapper.inAppType as InAppType.ModalWindow
                    ).inAppId
            } on ${this.hashCode()}"
        )
        binding.inAppContainerLayout.requestFocus()
        setBackHandler(activity, ModalBackPressAction(this))
    }

    override fun onRelease() {
        val elements = (inAppTypeWrapper.inAppType as InAppType.ModalWindow).elements
        elements.forEach {
            if (it is Element.CloseButton) {
                // Close buttons are attached here, not in showInFragment, and each click closes
                // with tryToTrack set.
                CloseButtonView(binding.inAppContainerLayout.context, it).apply {
                    setOnClickListener {
                        close(tryToTrack = true)
                    }
                    binding.viewContainer.addView(this)
                    // applyCapstone is called after addView, once the button is already a child of
                    // viewContainer.
                    applyCapstone(binding.viewContainer)
                }
            }
        }
        blurLayout?.apply {
            setOnClickListener(ClickHandler(3, this@ModalWindowInAppView, this))
            visibility = View.VISIBLE
        }
    }
}
