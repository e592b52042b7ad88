/*
 * A list-item record that renders itself in Compose. It chooses one of four composables from the
 * requested layout, and each one gets the same item model and a play callback that forwards to a
 * Hilt-provided click handler. The companion gives an empty instance.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.VideoType

data class LineItemEditorsUi(
    val id: Long,
    val type: VideoType,
    val title: String,
    val assets: ImageSet,
    val url: String,
    val webUrl: String,
    val playbackUrl: String,
    val ageRestrictions: AgeRating,
    val duration: Long,
    val durationMs: Long,
    val videoPublished: Boolean,
    val layeredAssets: LayeredAssets,
    val liveBroadcast: LiveBroadcast,
    val badge: StatusBadge,
) : ComposableLineItem {

    @Composable
    override fun Content(
        choreographIn: ListDetails,
        context: AnalyticsLineContext,
    ) {
        // The handler comes from the nearest ViewModel owner and is reattached to the current
        // navigation handler on every composition.
        val navigator: ItemClickHandler3 = hiltViewModel<ItemClickHandler3>().also {
            it.attachNavigation(LocalNavigationHandler.current)
        }
        val uiItem = toUiModel()
        // Editor, MOTIONS and Item have dedicated layouts; any other ListDetails value falls
        // through to DefaultItem.
        when (choreographIn) {
            ListDetails.Editor -> {
                PromoScreenComposables.drawPromoPoster(
                    item = uiItem,
                    onPlay = { navigator.onItemClick(context, it) },
                    modifier = Modifier)
            }

            ListDetails.MOTIONS -> {
                MotionUtils.MotionItem(
                    item = uiItem,
                    onPlay = { navigator.onItemClick(context, it) },
                    modifier = Modifier
                )
            }

            ListDetails.Item -> {
                // Only the item at position 0 is marked first, and autoplay stays off in this
                // layout.
                ComposablesKt.EditorsItem(
                    item = uiItem,
                    isFirst = context.position == 0,
                    autoplay = false,
                    onPlay = { navigator.onItemClick(context, it) },
                    modifier = Modifier)
            }

            else -> {
                ComposeUtilsKt2.DefaultItem(
                    item = uiItem,
                    onPlay = { navigator.onItemClick(context, it) },
                    modifier = Modifier
                )
            }
        }
    }

    companion object {
        /**
         * Zero ids and durations, blank strings, unpublished, and the EMPTY values of the nested
         * types.
         */
        val EMPTY = LineItemEditorsUi(
            0L,
            VideoType.UNKNOWN,
            "",
            ImageSet.EMPTY,
            "",
            "",
            "",
            AgeRating.Age18,
            0L,
            0L,
            false,
            LayeredAssets.EMPTY,
            LiveBroadcast.EMPTY,
            StatusBadge.EMPTY,
        )
    }
}
