/*
 * Describes one external promo line in a showcase, with a default for every property and an
 * all-default EMPTY instance. render remembers a click handler per instance and draws an
 * ExternalPromoButton whose content is a remembered composable lambda.
 */
package valvovia

import com.belroro.repositories.models.LayeredAssets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember

internal data class ShowcaseLinePromoExternal(
    override val id: Long = 0,
    val collectionId: Long = 0,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    override val content: ContentType6 = ContentType6.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.DEFAULT,
    val analytics: RouteListener = Sentinels.NO_ANALYTICS
) : SectionItem, ContentHolder {

    /**
     * Reports lineIndex, so the default instance reports -1.
     */
    override val count: Int
        get() = lineIndex

    /**
     * True only when every property equals its default, because data class equality compares all
     * constructor properties.
     */
    override val isEmpty: Boolean
        get() = this == EMPTY

    @Composable
    override fun render(analytics: SearchSection) {
        // Keyed on this, so a new handler is built whenever any property changes.
        val onClick = remember(this) { PromoLineActions(this, 1) }
        ExternalPromoButton(
            0L,
            onClick,
            rememberComposableLambda(379111772, true, PromoLineContents(9, this))
        )
    }

    companion object {
        val EMPTY: ShowcaseLinePromoExternal = ShowcaseLinePromoExternal()
    }
}
