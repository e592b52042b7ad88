/*
 * Calls endSession once when built; isEnabled is always true.
 */
package valvovia

class ConstantFlag(analytics: DialogResolver) : BaseViewModel() {

    private val enabled = true

    init {
        analytics.endSession()
    }

    val isEnabled: Boolean = enabled
}
