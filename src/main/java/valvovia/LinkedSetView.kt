package valvovia

import androidx.collection.OrderedScatterSet

/**
 * A view over an ordered set: linkedSetElements walks [set] in link order.
 */
class LinkedSetView(val set: OrderedScatterSet<*>)
