/*
 * Describes one showcase row item and draws it in Compose. It gets a ShowcaseCatalogueRequest view
 * model from the current store owner, starts an effect tied to that view model and the ad
 * dimension, and hands a click callback to showcaseLineItem. EMPTY supplies a blank instance.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

data class ShowcaseLineItemObverixTv(
    override val id: Long,
    val type: ContentType,
    val title: String,
    val asset: ImageSet,
    val position: Double,
    val progressPercent: Double,
    val thumbnailUrl: String,
    val url: String,
    val webUrl: String,
    val playbackUrl: String,
    val ageRestrictions: AgeRating,
    val duration: Double,
    val videoPublished: Boolean,
    val smallLogo: String,
    val noTrimLogo: String,
    val slug: String,
    val content: ShowcaseContent
) : ContentItem3 {

    @Composable
    override fun render(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        combinable: Modifier
    ) {
        // Throws IllegalStateException with this message when composed outside any
        // ViewModelStoreOwner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = ViewModelFactories.rememberFactory(ViewModelOwners.factorySource(viewModelStoreOwner))
        val extras = ViewModelOwners.creationExtras(viewModelStoreOwner)
        val viewModel = androidx.datastore.preferences.protobuf.n.t(
            ShowcaseCatalogueRequest::class,
            viewModelStoreOwner,
            null,
            factory,
            extras
        ) as ShowcaseCatalogueRequest
        val adDimension: AdDimension = AppCompositionLocals.LocalAdDimension.current
        // Keyed on viewModel and adDimension, so the effect object survives recomposition and is
        // rebuilt only when either changes.
        val effect = remember(viewModel, adDimension) {
            ShowcaseEffect(viewModel, adDimension, null, 24)
        }
        // effect is the coroutine body and viewModel the only key, so the coroutine restarts only
        // when viewModel changes.
        LaunchedEffect(viewModel, effect)
        // The item is a data class, so this key compares it by value and an equal item keeps the
        // same callback.
        val onClick = remember(viewModel, this, lineContext) {
            ActionCallback(viewModel, this, lineContext)
        }
        showcaseLineItem(this, onClick, combinable)
    }

    companion object {
        /**
         * Zero id, blank strings and zero progress, with ageRestrictions set to Age18 and
         * videoPublished set to true.
         */
        val EMPTY = ShowcaseLineItemObverixTv(
            id = 0L,
            type = ContentType.UNKNOWN,
            title = "",
            asset = ImageSet.EMPTY,
            position = 0.0,
            progressPercent = 0.0,
            thumbnailUrl = "",
            url = "",
            webUrl = "",
            playbackUrl = "",
            ageRestrictions = AgeRating.Age18,
            duration = 0.0,
            videoPublished = true,
            smallLogo = "",
            noTrimLogo = "",
            slug = "",
            content = ShowcaseContent()
        )
    }
}
