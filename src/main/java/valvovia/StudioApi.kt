package valvovia

/**
 * This is the ru.obverix.core.network.api.models.content.video StudioApi; this name points at it.
 */
typealias StudioApi = ru.obverix.core.network.api.models.content.video.StudioApi
