/*
 * View model built on BaseViewModel that keeps an analytics helper and a router privately.
 */
package valvovia
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.router.MainRouter
import com.belroro.base.BaseViewModel

class NotificationsViewModel(
    private val analyticsTracker: AnalyticsHelper,
    private val tabNavigator: MainRouter
) : BaseViewModel()
