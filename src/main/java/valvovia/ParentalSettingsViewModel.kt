package valvovia
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.router.MainRouter
import com.belroro.base.BaseViewModel

/**
 * navigator holds the AnalyticsHelper and settings the MainRouter, despite their names.
 */
class ParentalSettingsViewModel(
    val navigator: AnalyticsHelper,
    val settings: MainRouter
) : BaseViewModel()
