/*
 * Showcase line model that renders itself in Compose and reports through its own event flow.
 * Rendering hands OnCreate a lambda that emits an InitLine action carrying this line, with
 * GovTvLine as the drawn content. EMPTY, built from all defaults, is the reference value for
 * isEmpty.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

data class ShowcaseLineGovTv(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    override val items: List<ShowcaseLineItemApi> = emptyList(),
    override val countItems: Int = 0,
    val partnerLogo: String = "",
    override val analytics: LineAnalytics = emptyLineAnalytics
) : SectionItem, HasItems, Sized {

    /**
     * Replays one event and buffers four more, and once full it drops new values instead of
     * suspending.
     */
    override val eventFlow: EventFlow = MutableSharedFlow(1, 4, BufferOverflow.DROP_LATEST)
    /**
     * Data-class equality uses only constructor properties, so eventFlow is ignored and any field
     * that differs from its default makes the line non-empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun render(screen: SearchSection) {
        OnCreate(0L, { eventFlow.tryEmit(Action.InitLine(this@ShowcaseLineGovTv)) }) {
            GovTvLine(this@ShowcaseLineGovTv)
        }
    }

    companion object {
        val EMPTY = ShowcaseLineGovTv()
    }
}
