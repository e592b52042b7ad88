/*
 * Handles a click on a content item. It always sends an analytics CLICK event with
 * SearchLineContext.key() as its line context, built from the item, this handler and the line's
 * analytics. It then opens the Catalogue tab for channels and events. Each route is built from
 * that kind's destination and carries the item id, converted with toInt, as a Genre id; any other
 * item type is only tracked.
 */
package valvovia


import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.repositories.models.Genre
import com.belroro.router.Router

class ItemClickHandler2(
    val tracker: AnalyticsTracker,
    val router: Router,
) : BaseViewModel() {

    fun onItemClick(
        item: ContentViewModel,
        lineAnalytics: AnalyticsLineContext,
    ) {
        tracker.trackEvent(
            eventType = AnalyticsAction.CLICK,
            lineContext = SearchLineContext.key(),
            properties = Played1(item, this, lineAnalytics)
        )
        when (item.type) {
            CONTENT_TYPE_ID.CHANNEL -> {
                getChannelDestination(item.id.toInt())
            }
            CONTENT_TYPE_ID.EVENT -> {
                getBroadcastDestination(item.id.toInt())
            }
            else -> {}
        }
    }

    private fun getBroadcastDestination(
        id: Int,
    ) {
        val params = CatalogueRoute(
            CatalogueParams(
                router.routes.build(BroadcastDestination.ROUTE),
                Genre(id = id),
            )
        )
        router.openTab(
            Tab.Catalogue,
            params,
        )
    }

    private fun getChannelDestination(
        id: Int,
    ) {
        val params = CatalogueRoute(
            CatalogueParams(
                router.routes.build(ChannelDestination.ROUTE),
                Genre(id = id),
            )
        )
        router.openTab(
            Tab.Catalogue,
            params,
        )
    }
}
