package com.belroro.lists.general.lines

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.belroro.compose.kids.banner.composable.KidsBannerScreen
import com.belroro.databinding.LiKidsBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.DeviceHelper
import com.belroro.widget.compose.theme.Theme

class KidsBannerHolder(
  private val binding: LiKidsBannerBinding,
  private val viewModelStoreOwner: ViewModelStoreOwner?
) : AbstractHolder<GeneralLines.Line>(binding.root) {

  /**
   * Runs once when the holder is constructed, not on every bind.
   */
  init {
    DeviceHelper.initialize(binding.root.context)
  }

  override fun bind(data: GeneralLines.Line) {
    // With no owner, composeView gets no content, and only the pending bindings are executed.
    viewModelStoreOwner?.let {
      binding.composeView.apply {
        // The owner is set on the view tree before setContent, so ViewModel lookups inside the
        // composition can find it.
        ViewTreeViewModelStoreOwner.set(this, it)
        // Disposes the composition on detach or pool release, so a recycled holder does not keep a
        // stale one.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
          Theme(false) {
            KidsBannerScreen(data)
          }
        }
      }
    }
    binding.executePendingBindings()
  }
}
