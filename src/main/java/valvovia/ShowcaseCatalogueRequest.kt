package valvovia
import com.belroro.base.BaseViewModel

/**
 * View model holding an analytics tracker and a tab navigator, with no members of its own.
 */
class ShowcaseCatalogueRequest(
    val source: AnalyticsTracker,
    val target: TabNavigator
) : BaseViewModel() {

}
