package valvovia

import kotlinx.coroutines.flow.emptyFlow

/**
 * A provider that completes at once without a value.
 */
object EmptyDataProvider : FlowProvider(emptyFlow())
