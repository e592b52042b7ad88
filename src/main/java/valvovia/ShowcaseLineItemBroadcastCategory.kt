/*
 * A broadcast category entry in a showcase line that draws itself through
 * UiUtils.BroadcastCategoryItem. Clicks go to a Hilt-provided NotificationsViewModel together with
 * the line's analytics context.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel

data class ShowcaseLineItemBroadcastCategory(
    override val id: Long = 0L,
    val type: ContentType = ContentType.UNKNOWN,
    val isWide: Boolean = false,
    val title: String = "",
    val contentType: ContentType5 = ContentType5.Unknown,
    val assets: Assets3 = Assets3.EMPTY,
    val webUrl: String = "",
    val backgroundColor: String = "#00000000",
    val slug: String = "",
) : ContentItem3, Identifiable {

    @Composable
    override fun Content(lineType: LineType, lineContext: AnalyticsLineContext, modifier: Modifier) {
        val viewModel: NotificationsViewModel = hiltViewModel()
        val eventHandler = LocalEventHandler.current
        // Keyed on the view model, so collection starts once per instance and restarts only when a
        // different view model is obtained.
        LaunchedEffect(viewModel) {
            viewModel.collectEvents(eventHandler)
        }
        UiUtils.BroadcastCategoryItem(this, { viewModel.onItemClick(it, lineContext) }, modifier)
    }

    override fun withWide(wide: Boolean): ContentItem3 {
        // Changes only isWide; every other field is copied.
        return copy(isWide = wide)
    }

}
