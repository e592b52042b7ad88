// Stand-in for androidx.media3:media3-cast (not served by the registry): SessionAvailabilityListener.
package androidx.media3.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
