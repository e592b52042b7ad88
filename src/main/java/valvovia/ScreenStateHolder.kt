package valvovia
import com.belroro.base.BaseViewModel

/**
 * Exposes its three collaborators as public properties and adds no behaviour to BaseViewModel.
 */
class ScreenStateHolder(
    val settings: AnalyticsTracker,
    val dataSource: CatalogueController,
    val scope: TabNavigator
) : BaseViewModel() {

}
