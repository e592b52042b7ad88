package valvovia

/** The kind of login a sign-in uses (phone or email): the network layer's own enum. */
typealias IdentifierType = ru.obverix.core.network.api.models.auth.SignInUpTypeApi
