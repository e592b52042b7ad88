/*
 * Shows a list row whose content is a Compose banner hosted in a ComposeView. bind casts the model
 * to a banner line, links the view to the ViewModel store owner, sets how the composition is
 * disposed, then composes GeneralBanner with the line's items. Banner actions go to the assignable
 * generalBannerAction callback.
 */
package com.belroro.lists.general.lines

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.belroro.R
import com.belroro.compose.general.banner.GeneralBanner
import com.belroro.databinding.LiGeneralBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.repositories.models.GeneralLines
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.theme.LocalDeviceConfig

class GeneralBannerHolder(
    val binding: LiGeneralBannerBinding,
    val viewModelStoreOwner: ViewModelStoreOwner?
) : AbstractHolder<Any>(binding.root) {

    /**
     * Defaults to a no-op, so banner actions are ignored until a caller assigns a handler.
     */
    var generalBannerAction: (GeneralBannerAction) -> Unit = {}

    override fun bind(model: Any) {
        // Any other model type throws ClassCastException here.
        val line = model as GeneralLines.GeneralBannerLine

        with(binding.bannerView) {
            // Lets view models requested inside the composition resolve against this owner.
            setViewTreeViewModelStoreOwner(viewModelStoreOwner)
            // Frees the composition when the view leaves the window or its pooled view is
            // released, so recycled rows don't keep old compositions alive.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            this.setContent {
                AppTheme(false) {
                    with(line.bannerList) {
                        GeneralBanner(
                            items = this,
                            action = generalBannerAction,
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .run {
                                    // Tablets use a fixed height, phones keep a 2:1 aspect ratio
                                    if (LocalDeviceConfig.current.isTablet) {
                                        this.height(
                                            dimensionResource(id = R.dimen.general_banner_height_tablet)
                                        )
                                    } else {
                                        // The height is half the width, so a 360dp-wide row is
                                        // 180dp tall.
                                        this.aspectRatio(2f)
                                    }
                                }
                        )
                    }
                }
            }
        }
        // Applies pending data-binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }
}
