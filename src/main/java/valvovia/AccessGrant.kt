package valvovia

/**
 * Every parameter has a default, so AccessGrant() builds an empty grant: zero ids, blank status,
 * Tariff.EMPTY and timestamps from Timestamp.create().
 */
@SerializableModel
class AccessGrant(
	val accessId: Long = 0,
	val userId: Long = 0,
	val grantedTill: Timestamp = Timestamp.create(),
	val created: Timestamp = Timestamp.create(),
	val modified: Timestamp = Timestamp.create(),
	val status: String = "",
	val tariffId: Long = 0,
	val isRenew: Boolean = false,
	val tariff: Tariff = Tariff.EMPTY
) {

	/**
	 * All nine constructor fields take part; grants are equal only when every one matches.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccessGrant) return false
		if (accessId != other.accessId) return false
		if (userId != other.userId) return false
		if (grantedTill != other.grantedTill) return false
		if (created != other.created) return false
		if (modified != other.modified) return false
		if (status != other.status) return false
		if (tariffId != other.tariffId) return false
		if (isRenew != other.isRenew) return false
		if (tariff != other.tariff) return false
		return true
	}

	/**
	 * Hashes the same nine fields as equals, in constructor order; change both together when
	 * adding a field.
	 */
	override fun hashCode(): Int {
		var result = accessId.hashCode()
		result = 31 * result + userId.hashCode()
		result = 31 * result + grantedTill.hashCode()
		result = 31 * result + created.hashCode()
		result = 31 * result + modified.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + tariffId.hashCode()
		result = 31 * result + isRenew.hashCode()
		result = 31 * result + tariff.hashCode()
		return result
	}

	override fun toString(): String =
		"AccessesApi(id=$accessId, user=$userId, grantedTill=$grantedTill, creared=$created, modified=$modified, status=$status, tariffId=$tariffId, isRenew=$isRenew, tariff=$tariff)"

	companion object {
		init {
			// A default instance is built once when the class is loaded.
			AccessGrant()
		}
	}
}
