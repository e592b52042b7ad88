/*
 * Represents a collection entry in a showcase line and draws it as a card. Content reads the
 * navigator and a Hilt view model, then collects the view model's events with that navigator. It
 * also passes each card click, together with this item and its line context, on to the view model.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Immutable
data class ShowcaseLineItemCollection(
    override val id: Long = 0L,
    val type: ContentType = ContentType.UNKNOWN,
    val collectionType: LineType = LineType.UNKNOWN,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: ShowcaseAssets = ShowcaseAssets.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366",
) : ContentItem {

    @Composable
    override fun Content(
        lineType: LineType,
        lineContext: AnalyticsLineContext?,
        modifier: Modifier,
    ) {
        val navigator = LocalNavigator.current
        val viewModel: CollectionItemViewModel = hiltViewModel()
        // Handles the view model's events for as long as this item is shown
        LaunchedEffect(viewModel) {
            // Keyed on the view model, so collection restarts only if a different instance is
            // returned.
            viewModel.collectEvents(navigator)
        }
        ShowcaseCollectionCard(this, CollectionItemStyle, modifier) {
            viewModel.onCollectionClick(this, lineContext)
        }
    }

    companion object {
        /**
         * Spells out the same values as the constructor defaults.
         */
        val DEFAULT = ShowcaseLineItemCollection(
            id = 0L,
            type = ContentType.UNKNOWN,
            collectionType = LineType.UNKNOWN,
            title = "",
            seoTitle = "",
            seoDescription = "",
            assets = ShowcaseAssets.EMPTY,
            slug = "",
            url = "",
            webUrl = "",
            color = "#5D6366",
            backgroundColor = "#5D6366"
        )
    }

}
