package valvovia

import kotlinx.serialization.Serializable
import valvovia.DefaultJWTToken
import valvovia.JWTPayloadSerializer
import valvovia.JWTTokenSerializer
import valvovia.JwtHeaderSerializer

/**
 * Every subtype is encoded and decoded by JWTTokenSerializer instead of the generated sealed-class
 * polymorphic serializer.
 */
@Serializable(with = JWTTokenSerializer::class)
public sealed class JWTToken {

    @Serializable(with = JwtHeaderSerializer::class)
    public class JWTHeader

    @Serializable(with = JWTPayloadSerializer::class)
    public class JWTPayload

    public companion object {
        /**
         * This is a getter, so each read returns DefaultJWTToken.INSTANCE rather than a field
         * stored here.
         */
        public val DEFAULT: DefaultJWTToken
            get() = DefaultJWTToken.INSTANCE
    }
}
