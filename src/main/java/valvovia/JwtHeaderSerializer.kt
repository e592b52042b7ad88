package valvovia

import kotlinx.serialization.KSerializer

/**
 * Serializer for the JWT header object with string elements "alg" and "typ", both optional: the
 * one generated for JwtHeader.
 */
public object JwtHeaderSerializer : KSerializer<JwtHeader> by JwtHeader.serializer()
