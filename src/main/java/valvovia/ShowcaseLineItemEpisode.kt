/*
 * An episode entry in a showcase line that draws itself through EpisodeItem. Rendering resolves an
 * EventRouter from the current ViewModelStoreOwner via Koin, binds it to the current search query,
 * and forwards clicks together with the line's analytics context. EMPTY supplies a blank
 * placeholder.
 */
package valvovia

import kotlinx.coroutines.Active
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel

data class ShowcaseLineItemEpisode(
    override val id: Long,
    val type: ContentType,
    val title: String,
    val assets: ImageSet,
    val url: String,
    val webUrl: String,
    val playbackUrl: String,
    val ageRestrictions: AgeRating,
    val duration: Long,
    val durationMs: Long,
    val videoPublished: Boolean,
    val episodeNumber: Int,
    val seasonNumber: Int,
) : ContentItem3 {
    @Composable
    override fun RenderContent(lineType: LineType, lineContext: AnalyticsLineContext, modifier: Active) {
        // Composing this without a ViewModelStoreOwner in the composition throws instead of
        // rendering.
        val vmOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val vm = koinViewModel<EventRouter>(viewModelStoreOwner = vmOwner)
        val instanceKey = LocalSearchQuery.current
        // Keyed on vm only, so bind reruns when the ViewModel instance changes but not when the
        // query changes.
        LaunchedEffect(vm) { vm.bind(instanceKey) }
        val handler: (ShowcaseLineItemEpisode) -> Unit = { vm.onItemClick(it, lineContext) }
        EpisodeItem(this, handler, modifier)
    }

    companion object {
        /**
         * Placeholder with id 0, ContentType.UNKNOWN, blank strings and zero counts.
         */
        val EMPTY = ShowcaseLineItemEpisode(
            id = 0,
            type = ContentType.UNKNOWN,
            title = "",
            assets = ImageSet.EMPTY,
            url = "",
            webUrl = "",
            playbackUrl = "",
            ageRestrictions = AgeRating.Age18,
            duration = 0,
            durationMs = 0,
            videoPublished = false,
            episodeNumber = 0,
            seasonNumber = 0,
        )
    }
}
