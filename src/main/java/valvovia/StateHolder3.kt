/*
 * View model that only holds an AdPlayerRouter as its delegate.
 */
package valvovia
import com.belroro.base.BaseViewModel

internal class StateHolder3(val delegate: AdPlayerRouter) : BaseViewModel() {}
