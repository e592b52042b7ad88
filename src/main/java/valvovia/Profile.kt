/*
 * A serializable profile value that is compared and hashed by all four of its fields. The
 * companion holds shared instances, and isDefault recognises only KID and DEFAULT themselves, by
 * reference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia


import com.belroro.repositories.source.database.app.UUIDConverter
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
class Profile(
    @Serializable(with = UuidSerializer::class)
    val id: UUID = UUIDConverter.DEFAULT_UUID,
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false
) {

    companion object {

        /**
         * DEFAULT and EMPTY carry identical fields, so equals treats them as equal, yet isDefault
         * is true for DEFAULT and false for EMPTY.
         */
        val DEFAULT = Profile(isKid = false)

        val KID = Profile(isKid = true)

        val EMPTY = Profile()
    }

    // Сравнение по ссылке с предопределёнными экземплярами
    fun isDefault() = this === KID || this === DEFAULT

    /**
     * A new Profile(isKid = true) equals KID here, though isDefault returns false for it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (isKid != other.isKid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + isKid.hashCode()
        return result
    }

    override fun toString(): String {
        return "Profile(id=$id, name=$name, avatarUrl=$avatarUrl, isKid=$isKid)"
    }
}
