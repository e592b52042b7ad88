/*
 * Showcase line item for watched content that renders itself in Compose through a
 * YouWatchedViewModel taken from the current ViewModelStoreOwner. It hands itself and a remembered
 * value built from the view model and analytics line context to ShowcaseYouWatchedItem.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

data class ShowcaseLineItemYouWatched(
    override val id: Long,
    val type: ContentType,
    val title: String,
    val assets: ImageSet,
    val url: String,
    val webUrl: String,
    val ageRestrictions: AgeRating,
    val badge: StatusBadge
) : ListItem {

    @Composable
    override fun Content(
        lineType: LineType,
        analyticBlockCtx: AnalyticsLineContext,
        modifier: uk9
    ) {
        // Throws an error when no ViewModelStoreOwner is provided, because the view model lookup
        // below needs one.
        val owner = yo8.a()
        val viewModelStoreOwner = if (owner == null) {
            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        } else {
            owner
        }
        val scope = co.K(gra.q(viewModelStoreOwner))
        val extras = gra.p(viewModelStoreOwner)
        // Looks up YouWatchedViewModel by class from the owner, together with its scope and
        // extras, and casts the result.
        val viewModel = androidx.datastore.preferences.protobuf.n.t(
            YouWatchedViewModel::class,
            viewModelStoreOwner,
            null,
            scope,
            extras
        ) as YouWatchedViewModel
        val eventHandler = xxe.c.current
        // remember is keyed on viewModel and eventHandler, so the wrapped object is recreated only
        // when either changes.
        gbi.u(viewModel, remember(viewModel, eventHandler) { lrd(viewModel, eventHandler, null, 2) })
        ShowcaseYouWatchedItem(
            this,
            remember(viewModel, analyticBlockCtx) { fdd(14, viewModel, analyticBlockCtx) },
            modifier
        )
    }

    /**
     * Placeholder with id 0, empty strings, UNKNOWN type, EMPTY assets, the Age18 rating and the
     * DEFAULT badge.
     */
    companion object {
        @JvmField
        val EMPTY: ShowcaseLineItemYouWatched = ShowcaseLineItemYouWatched(
            id = 0L,
            type = ContentType.UNKNOWN,
            title = "",
            assets = ImageSet.EMPTY,
            url = "",
            webUrl = "",
            ageRestrictions = AgeRating.Age18,
            badge = StatusBadge.DEFAULT
        )
    }
}
