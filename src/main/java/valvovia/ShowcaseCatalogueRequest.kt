/*
 * View model holding an analytics helper and a main router, with no behavior of its own.
 */
package valvovia
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.router.MainRouter
import com.belroro.base.BaseViewModel

class ShowcaseCatalogueRequest(
    val source: AnalyticsHelper,
    val target: MainRouter
) : BaseViewModel() {

}
