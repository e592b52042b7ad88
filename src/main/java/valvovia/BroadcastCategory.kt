package valvovia

/**
 * A destination that opens the broadcast category with the given slug; the kids settings'
 * destination of the same name.
 */
internal typealias BroadcastCategory = com.belroro.compose.settings.kids.Destination.BroadcastCategory
