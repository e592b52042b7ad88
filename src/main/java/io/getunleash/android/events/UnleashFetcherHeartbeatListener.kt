package io.getunleash.android.events

/** Told the outcome of every toggle fetch. */
public interface UnleashFetcherHeartbeatListener : UnleashListener {
    /** A fetch failed; [event] carries the reason. */
    public fun onError(event: HeartbeatEvent)

    /** The server answered that the toggles are unchanged. */
    public fun togglesChecked()

    /** New toggles were received. */
    public fun togglesUpdated()
}
