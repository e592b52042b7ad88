/*
 * Describes the conditions background work waits for: a network requirement, charging, device
 * idle, battery and storage levels, and content URI triggers with two delays. The file-level
 * suppressions let it reference NetworkRequestCompat from androidx.work's internal package.
 * Instances come from the primary constructor, the no-argument default or a copy constructor.
 * Equals and hashCode compare the same nine values, with the network request compared by its
 * unwrapped NetworkRequest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import android.net.NetworkRequest
import androidx.work.NetworkType
import androidx.work.impl.utils.NetworkRequestCompat

class WorkConstraints(
    val requestWrapper: NetworkRequestCompat,
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<Any?>,
) {
    /**
     * Defaults are no network needed, every flag false, both delays -1 and no triggers; the
     * wrapper holds null, so getNetworkRequest returns null.
     */
    constructor() : this(
        NetworkRequestCompat(null),
        NetworkType.NOT_REQUIRED,
        false, false, false, false,
        -1L, -1L,
        emptySet<Any?>(),
    )

    /**
     * Copies field references, so the copy shares the wrapper and trigger set with the original.
     */
    constructor(other: WorkConstraints) : this(
        other.requestWrapper,
        other.requiredNetworkType,
        other.requiresCharging,
        other.requiresDeviceIdle,
        other.requiresBatteryNotLow,
        other.requiresStorageNotLow,
        other.contentTriggerUpdateDelayMillis,
        other.contentTriggerMaxDelayMillis,
        other.contentUriTriggers,
    )


    fun getNetworkRequest(): NetworkRequest? = this.requestWrapper.wrapped as NetworkRequest?
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || WorkConstraints::class.java != other.javaClass) return false
        val otherConstraints = other as WorkConstraints
        if (this.requiresCharging != otherConstraints.requiresCharging) return false
        if (this.requiresDeviceIdle != otherConstraints.requiresDeviceIdle) return false
        if (this.requiresBatteryNotLow != otherConstraints.requiresBatteryNotLow) return false
        if (this.requiresStorageNotLow != otherConstraints.requiresStorageNotLow) return false
        if (this.contentTriggerUpdateDelayMillis != otherConstraints.contentTriggerUpdateDelayMillis
        ) return false
        if (this.contentTriggerMaxDelayMillis != otherConstraints.contentTriggerMaxDelayMillis
        ) return false

        // Compares the unwrapped requests, so two distinct wrappers holding equal requests still
        // count as equal.
        if (this.getNetworkRequest() != otherConstraints.getNetworkRequest()) return false
        return if (this.requiredNetworkType != otherConstraints.requiredNetworkType) false
        else this.contentUriTriggers == otherConstraints.contentUriTriggers
    }

    override fun hashCode(): Int {
        val hashCode =
            ((((this.requiredNetworkType.hashCode() * 31 + (if (this.requiresCharging) 1 else 0)) * 31 + (if (this.requiresDeviceIdle) 1 else 0)) * 31 + (if (this.requiresBatteryNotLow) 1 else 0)) * 31 + (if (this.requiresStorageNotLow) 1 else 0)) * 31
        var value = this.contentTriggerUpdateDelayMillis
        // Folds the 64-bit delay into 32 bits; for -1L the shifted high half cancels the low half
        // and the term is 0.
        var result = hashCode + (value xor (value ushr 32)).toInt()
        value = this.contentTriggerMaxDelayMillis
        // Any field added to equals must also enter this hash, or equal constraints could hash
        // differently.
        result = (this.contentUriTriggers.hashCode() + (result * 31 + (value xor (value ushr 32)).toInt()) * 31) * 31
        val request = this.getNetworkRequest()
        return result + (request?.hashCode() ?: 0)
    }

    override fun toString(): String = "Constraints{requiredNetworkType=${this.requiredNetworkType}, requiresCharging=${this.requiresCharging}, requiresDeviceIdle=${this.requiresDeviceIdle}, requiresBatteryNotLow=${this.requiresBatteryNotLow}, requiresStorageNotLow=${this.requiresStorageNotLow}, contentTriggerUpdateDelayMillis=${this.contentTriggerUpdateDelayMillis}, contentTriggerMaxDelayMillis=${this.contentTriggerMaxDelayMillis}, contentUriTriggers=${this.contentUriTriggers}, }"

    companion object {
        /**
         * JvmField exposes DEFAULT to Java as a static field rather than through a getter.
         */
        @JvmField
        public final val DEFAULT: WorkConstraints = WorkConstraints()
    }

}
