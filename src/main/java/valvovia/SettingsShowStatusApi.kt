package valvovia

/**
 * This payload is the network layer's ParentControlShowStatusApi; this name points at it.
 */
typealias SettingsShowStatusApi = ru.obverix.core.network.api.models.parent.ParentControlShowStatusApi
