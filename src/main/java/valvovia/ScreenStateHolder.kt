/*
 * BaseViewModel subclass with no body that keeps settings, dataSource and scope, taken from its
 * three constructor arguments, as public read-only properties.
 */
package valvovia
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.router.MainRouter
import com.belroro.base.BaseViewModel

class ScreenStateHolder(
    val settings: AnalyticsHelper,
    val dataSource: CatalogueScreensResolver,
    val scope: MainRouter
) : BaseViewModel() {

}
