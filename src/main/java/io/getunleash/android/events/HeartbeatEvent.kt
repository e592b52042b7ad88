package io.getunleash.android.events

/** The outcome of one toggle fetch, sent to [UnleashFetcherHeartbeatListener]s. */
public data class HeartbeatEvent(val status: Status, val message: String? = null)

public enum class Status {
    SUCCESS,
    NOT_MODIFIED,
    FAILED;

    public fun isSuccess(): Boolean = this == SUCCESS

    public fun isNotModified(): Boolean = this == NOT_MODIFIED

    public fun isFailed(): Boolean = this == FAILED
}
