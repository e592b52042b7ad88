/*
 * Ad event carrying one AdData and compared by value: two events are equal when their ads are
 * equal, and hashCode and toString both come from the ad.
 */
package valvovia;

import tv.valvoro.ads.entries.AdData;

public final class EndProcessingAd extends AdEvent {
    public final AdData ad;

    public EndProcessingAd(AdData ad) {
        this.ad = ad;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof EndProcessingAd && this.ad.equals(((EndProcessingAd) other).ad);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ad.hashCode();
    }

    @Override
    public final String toString() {
        return "EndProcessingAd(ad=" + this.ad + ")";
    }
}
