/*
 * Holds one serialized access grant: two ids, three timestamps read and written through
 * TimestampSerializer, a status, a tariff id, a renewal flag and the attached tariff. Equality,
 * hashing and toString all cover the same nine properties. Each timestamp default reads the clock
 * on its own, so the three defaults can differ slightly.
 */
@file:OptIn(ExperimentalTime::class)

package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Every parameter has a default, so AccessGrant() builds an empty grant: zero ids, blank status,
 * ProductTariffApi.EMPTY and timestamps of the current instant.
 */
@Serializable
class AccessGrant(
	@SerialName("id") val accessId: Long = 0,
	@SerialName("user") val userId: Long = 0,
	@SerialName("granted_till") val grantedTill: @Serializable(TimestampSerializer::class) Instant = Clock.System.now(),
	@SerialName("creared") val created: @Serializable(TimestampSerializer::class) Instant = Clock.System.now(),
	val modified: @Serializable(TimestampSerializer::class) Instant = Clock.System.now(),
	val status: String = "",
	@SerialName("tariff_id") val tariffId: Long = 0,
	@SerialName("is_renew") val isRenew: Boolean = false,
	val tariff: ProductTariffApi = ProductTariffApi.EMPTY
) {

	/**
	 * Compares all nine properties, including the timestamps, so two grants built only from
	 * defaults are equal only if the clock gave them the same instants.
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
	 * Combines the same nine properties as equals with the multiplier 31, so equal grants hash
	 * alike; for example, accessId 1 and userId 2 give 31 * 1 + 2 = 33 before the timestamps are
	 * mixed in.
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
