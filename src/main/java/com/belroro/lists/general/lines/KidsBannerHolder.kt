/*
 * Shows a kids banner line in a list row by hosting a Compose screen in the row's ComposeView. The
 * bind turns the general line into the showcase kids banner model that the screen draws, and it
 * gives the compose view a view model store owner beforehand. With no owner, nothing is composed,
 * and only the pending data bindings are flushed.
 */
package com.belroro.lists.general.lines

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.belroro.compose.kids.banner.composable.KidsBannerScreen
import com.belroro.databinding.LiKidsBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner
import com.belroro.widget.compose.theme.Theme

class KidsBannerHolder(
  private val binding: LiKidsBannerBinding,
  private val viewModelStoreOwner: ViewModelStoreOwner?
) : AbstractHolder<GeneralLines.Line>(binding.root) {

  override fun bind(data: GeneralLines.Line) {
    viewModelStoreOwner?.let {
      binding.composeView.apply {
        // Setting the owner on the view tree lets composables inside obtain view models scoped to
        // it.
        setViewTreeViewModelStoreOwner(it)
        // This strategy disposes the composition when the view leaves the window or the recycler
        // pool releases it, which suits a recycled row.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
          Theme(false) {
            KidsBannerScreen(data.toKidsBanner(), null)
          }
        }
      }
    }
    // Flushes data binding changes now rather than on the next frame, so the row has its final
    // state before it is measured.
    binding.executePendingBindings()
  }
}

/** The same line as the showcase kids banner, which the banner screen draws. */
private fun GeneralLines.Line.toKidsBanner() = ShowcaseLineKidsBanner(
  id = id,
  collectionId = getCollectionId(),
  type = type,
  title = title,
  subtitle = subTitle,
  text = text,
  lineIndex = lineIndex,
  contentUrl = contentUrl,
  webUrl = webUrl,
  description = description,
  assets = assets,
  props = with(props) {
    // The arguments are positional, so their order must match the ShowcaseLineProps constructor;
    // swapping two arguments of the same type would still compile.
    ShowcaseLineProps(
      gradientStartColor, promoGradientStartColor, promoPlaybackCoverSecondaryStartColor,
      promoPlaybackCoverSecondaryEndColor, externalLink, promoExternalLinkGradientEndColor,
      promoExternalLinkGradientStartColor, promoExternalLinkColor, playContext, buttonText,
    )
  },
)
