package valvovia

/**
 * This payload is the network layer's SignInSocialTypeApi; this name points at it.
 */
typealias SocialType = ru.obverix.core.network.api.models.auth.SignInSocialTypeApi
