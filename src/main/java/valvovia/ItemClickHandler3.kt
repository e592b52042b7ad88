package valvovia

/**
 * Handles clicks on showcase items: fires analytics and navigates based on the item type.
 */
public class ItemClickHandler3(
	private val eventLogger: AnalyticsTracker,
	private val navigator: TabNavigator,
) : BaseViewModel() {

	public fun handleClick(item: ShowcaseLineItemEditors, ctx: AnalyticsLineContext) {
		val contentId = item.id

		// Analytics fire before navigation and for every item type, including types that navigate
		// nowhere.
		eventLogger.trackEventDefaults(EventType4.CLICK, analyticsScreen.screenName(), TaskRunner2(24, item, this, ctx))

		val itemType = item.type
		// MOVIE and TV_MOVIE go to showEpisodeTime, SERIES goes to showMovieTime, and other types
		// do nothing.
		when (itemType) {
			MediaType.MOVIE,
			MediaType.TV_MOVIE,
			-> navigator.showEpisodeTime(contentId)
			MediaType.SERIES -> navigator.showMovieTime(contentId)
			else -> {}
		}
	}
}
