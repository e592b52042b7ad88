/*
 * Holds an account UUID, a profile UUID and a billing string as a serializable value with
 * field-by-field equality, a matching hash and a readable text form. Both UUIDs go through
 * UuidSerializer, and the companion's EMPTY equals a payload built with no arguments, because it
 * passes the same defaults the constructor declares.
 */
package valvovia

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public class ClientPayload(
    @Serializable(with = UuidSerializer::class) public val accountId: UUID = AppIdentifier.EMPTY,
    @Serializable(with = UuidSerializer::class) public val profileId: UUID = AppIdentifier.EMPTY,
    public val billingId: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if (other !is ClientPayload) {
            return false
        }
        if (this.accountId != other.accountId) {
            return false
        }
        if (this.profileId != other.profileId) {
            return false
        }
        if (this.billingId != other.billingId) {
            return false
        }
        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31, so payloads that equals finds equal, which
     * compares exactly these three fields, always hash alike.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = ((result * 31) + profileId.hashCode())
        result = ((result * 31) + billingId.hashCode())
        return result
    }

    override fun toString(): String {
        var result = "ClientPayload(accountId=$accountId, profileId=$profileId, " + "billingId=$billingId)"
        return result
    }

    public companion object {

        public final val EMPTY: ClientPayload =
            ClientPayload(
                AppIdentifier.EMPTY,
                AppIdentifier.EMPTY,
                ""
            )
    }
}
