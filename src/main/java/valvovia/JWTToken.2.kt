package valvovia

import kotlinx.serialization.Serializable

/**
 * Both parts have defaults, so input missing either key still decodes, to EMPTY.
 */
@Serializable
internal data class JWTToken(
    val header: JwtHeader = JwtHeader.EMPTY,
    val payload: JwtPayload = JwtPayload.EMPTY
)
{
    companion object
    {
        private val DEFAULT = JWTToken(
            header =  JwtHeader.EMPTY,
            payload = JwtPayload.EMPTY,
        )
    }
}
