/*
 * Holds an analytics helper and a router for a view model built on BaseViewModel.
 */
package valvovia

import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.router.MainRouter

public class ActionItem(
    @JvmField public val action: AnalyticsHelper,
    @JvmField public val navigator: MainRouter
) : BaseViewModel()
