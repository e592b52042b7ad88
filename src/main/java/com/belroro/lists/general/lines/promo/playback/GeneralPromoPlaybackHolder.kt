/*
 * Renders a playback promo line as Compose content inside a list row. The holder takes an optional
 * ViewModelStoreOwner. Only when one is given does bind attach it to the Compose view's tree and
 * set the themed GeneralPromoPlaybackItem content. Otherwise the Compose view is left as it is and
 * only the pending data bindings run.
 */
package com.belroro.lists.general.lines.promo.playback

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.belroro.compose.general.lines.promo.GeneralPromoPlaybackItem
import com.belroro.databinding.LiGeneralPromoPlaybackBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.compose.theme.Theme

class GeneralPromoPlaybackHolder(
    val binding: LiGeneralPromoPlaybackBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner?
) : AbstractHolder<GeneralLines.Line>(binding.root) {

    init {
        // The computed values are not used further.
        val orientation = binding.root.resources.configuration.orientation
        val deviceType = DeviceHelper.getDeviceType(binding.root.context)
        val isPhone = deviceType == DeviceType.PHONE
    }

    override fun bind(model: GeneralLines.Line) {
        if (viewModelStoreOwner != null) {
            binding.composeView.let { composeView ->
                composeView.setViewTreeViewModelStoreOwner(viewModelStoreOwner)
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                )
                composeView.setContent {
                    Theme(false) {
                        GeneralPromoPlaybackItem(model)
                    }
                }
            }
        }
        // Runs in both branches, so data bindings are flushed even without an owner.
        binding.executePendingBindings()
    }
}
