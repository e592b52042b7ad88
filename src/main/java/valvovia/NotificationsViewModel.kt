package valvovia
import com.belroro.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel beyond these two injected dependencies.
 */
class NotificationsViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val tabNavigator: TabNavigator
) : BaseViewModel()
