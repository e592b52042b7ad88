/*
 * On a click, logs a CLICK event with screenContext's urlPath, plus metadata built from the item,
 * screenContext and the line context. It then routes by item type to a navigator call that takes
 * the item's id. Items of other types are logged but cause no navigation.
 */
package valvovia

import com.belroro.repositories.models.VideoType as MediaType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.utils.analytics.models.EventMeta

/**
 * Handles clicks on showcase items: fires analytics and navigates based on the item type.
 */
public class ItemClickHandler3(
	private val eventLogger: AnalyticsTracker,
	private val navigator: TabNavigator,
) : BaseViewModel() {

	public fun handleClick(item: ShowcaseLineItemEditors, ctx: AnalyticsLineContext) {
		val contentId = item.id

		eventLogger.trackEvent(EventType4.CLICK, screenContext.urlPath) { EventMeta.ShowcaseLineItemEditorsMeta.valueOf(item, screenContext, ctx) }

		val itemType = item.type
		// MOVIE and TV_MOVIE share one branch; SERIES uses a different navigator method.
		when (itemType) {
			MediaType.MOVIE,
			MediaType.TV_MOVIE,
			-> navigator.showEpisodeTime(contentId)
			MediaType.SERIES -> navigator.showMovieTime(contentId)
			else -> {}
		}
	}
}
