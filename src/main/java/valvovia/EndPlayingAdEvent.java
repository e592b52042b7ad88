/*
 * Player event carrying the ad whose playback ended. Equality, hashing and toString all delegate
 * to that AdData, so events for equal ads compare equal.
 */
package valvovia;


import tv.valvoro.ads.entries.AdData;
public final class EndPlayingAdEvent implements PlayerEvent {

    public final AdData ad;

    public EndPlayingAdEvent(AdData adData) {
        this.ad = adData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EndPlayingAdEvent) && this.ad.equals(((EndPlayingAdEvent) obj).ad);
    }

    public final int hashCode() {
        return this.ad.hashCode();
    }

    public final String toString() {
        return "EndPlayingAd(ad=" + this.ad + ")";
    }
}
