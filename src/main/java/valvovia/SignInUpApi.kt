package valvovia

/**
 * This is the ru.obverix.core.network.api.models.auth SignInUpApi; this name points at it.
 */
typealias SignInUpApi = ru.obverix.core.network.api.models.auth.SignInUpApi
