/*
 * A view model that holds a tracker, an account manager, a navigator and an `enter` flag, and
 * attaches itself to `scopeOwner` during construction.
 */
package valvovia
import com.belroro.base.BaseViewModel

class ScopedTask(
	@JvmField val owner: AnalyticsTracker,
	@JvmField val source: AccountManager,
	@JvmField val sink: MovieNavigator,
	scopeOwner: ScopeOwner,
	@JvmField val enter: Boolean,
) : BaseViewModel() {

	init {
		attach(scopeOwner)
	}

}
