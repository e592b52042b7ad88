/*
 * Describes one showcase line of promo seasons, whose all-default instance serves as EMPTY, and
 * draws it through the Compose runtime. render remembers a click action tied to this line and
 * hands it, along with a remembered content lambda, to a section container. It then registers a
 * restart so the group can recompose itself later.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import com.belroro.repositories.models.LayeredAssets
import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.runtime.Composer

data class ShowcaseLinePromoSeasons(
    override val id: Long = 0L,
    val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    override val items: List<Any?> = emptyList(),
    override val countItems: Int = 0,
    override val content: LineContent = LineContent.DEFAULT,
    val assets: ImageSet = ImageSet.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val analytics: AnalyticsData = EmptyAnalytics.INSTANCE
) : SectionItem, HasItems, ContentHolder, Sized {

    /**
     * Because it is declared in the body, it takes no part in equals or hashCode. DROP_LATEST
     * discards the newest emission when the buffer is full rather than suspending the sender.
     */
    override val events: EventStream = EventStreams.create(1, 4, BufferOverflow.DROP_LATEST)

    /**
     * Mirrors lineIndex, so it is -1 unless a line index was given.
     */
    override val count: Int
        get() = lineIndex

    override fun render(section: SearchSection, wo: Composer, i: Int) {
        wo.startRestartGroup(2090694969)
        // 256 marks this line as changed and 128 as unchanged. Either is merged into the caller's
        // bits.
        val i2 = (if (wo.changed(this)) 256 else 128) or i
        // The body is skipped only when the bits of i2 under 0x83 equal 130 and the composer
        // allows skipping.
        if (wo.shouldExecute((i2 and 0x83) != 130, i2 and 1)) {
            val changed = wo.changed(this)
            var onClick = wo.rememberedValue()
            // The click action is rebuilt only when this instance changed or nothing was
            // remembered yet, so recompositions of the same line reuse it.
            if (changed || onClick === RememberSlots.EMPTY) {
                onClick = LineClickAction(this, 1)
                wo.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            SectionContainers.container(0L, onClick as () -> Unit, ComposableLambdas.remember(1680407927, PromoSeasonsContent(this), wo), wo, 384)
        } else {
            wo.skipToGroupEnd()
        }
        val restartScope = wo.endRestartGroup()
        if (restartScope != null) {
            // Re-runs render with the same arguments when the group is recomposed.
            restartScope.updateScope(RestartLambda(this, section, i, 26))
        }
    }

    override fun isEmpty(): Boolean {
        // Data-class equality compares constructor properties only, so a line whose every property
        // holds its default counts as empty.
        return equals(EMPTY)
    }

    companion object {
        @JvmField
        val EMPTY = ShowcaseLinePromoSeasons()
    }
}
