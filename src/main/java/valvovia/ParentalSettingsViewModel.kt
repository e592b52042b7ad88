package valvovia
import com.belroro.base.BaseViewModel

/**
 * navigator holds the AnalyticsTracker and settings the TabNavigator, despite their names.
 */
class ParentalSettingsViewModel(
    val navigator: AnalyticsTracker,
    val settings: TabNavigator
) : BaseViewModel()
