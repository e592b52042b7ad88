/*
 * View model for a geo error screen that exposes a read-only state flow and resolves three display
 * strings from resourceProvider at construction.
 */
package valvovia

import com.belroro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

public class GeoErrorViewModel(
    eventTracker: DialogResolver,
    @JvmField public val resourceProvider: BillingRepository2,
    @JvmField public val geoInteractor: ShowcaseRepository,
    @JvmField public val router: AnalyticsTracker,
    @JvmField public val navigator: TabNavigator
) : BaseViewModel() {
    @JvmField public val mutableState = MutableStateFlow(
        GeoErrorUiState(true, false, true, false, "", "", "")
    )
    /**
     * Read-only view of mutableState; all updates go through mutableState.
     */
    @JvmField public val state: StateFlowHolder = mutableState.asStateFlow()
    @JvmField public val errorDescription: String
    @JvmField public val refreshButtonText: String
    @JvmField public val downloadsButtonText: String

    init {
        // The description is fetched with an empty array of format arguments, while the button
        // texts use the plain overload.
        errorDescription = resourceProvider.getString(R.string.geo_error_desc, *arrayOfNulls<Any>(0))
        refreshButtonText = resourceProvider.getString(R.string.geo_btn_refresh)
        downloadsButtonText = resourceProvider.getString(R.string.geo_btn_downloads)
    }
}
