package valvovia

/**
 * The token, its header and its payload are the ones in ru.obverix.core.token.models, whose
 * serializers read the JWT parts; these names point at them.
 */
public typealias JWTToken = ru.obverix.core.token.models.JWTToken
public typealias JwtHeader = ru.obverix.core.token.models.JWTToken.JWTHeader
public typealias JwtPayload = ru.obverix.core.token.models.JWTToken.JWTPayload
