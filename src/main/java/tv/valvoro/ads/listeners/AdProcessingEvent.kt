/*
 * Defines the closed set of events raised while an ad is processed: three payload-free singletons,
 * stages of loading, unwrapping, playing and finishing an AdData, and failures carrying a
 * Throwable. Payload events compare and hash by their AdData, whose own equals checks every field,
 * so events built from separately made but identical ads are equal. Consumers can match on the
 * sealed type with an exhaustive when.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

sealed class AdProcessingEvent {

    /**
     * Skip, GoTo and Close are singletons, so each has one instance and compares by identity.
     */
    object Skip : AdProcessingEvent()
    object GoTo : AdProcessingEvent()
    object Close : AdProcessingEvent()

    /**
     * Equality and hash delegate wholly to the ad, so CreativeLoaded for two ads with matching
     * fields is equal even though the AdData objects differ.
     */
    class CreativeLoaded(val ad: AdData) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreativeLoaded) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int = ad.hashCode()

        override fun toString(): String {
            return "CreativeLoaded(ad=$ad)"
        }
    }

    class GotNoBannerWhileUnwrap(val ad: AdData) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GotNoBannerWhileUnwrap) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int = ad.hashCode()

        override fun toString(): String {
            return "GotNoBannerWhileUnwrap(ad=$ad)"
        }
    }

    /**
     * Same shape as the neighbouring single-ad events, but equals first checks this class, so
     * GotWrapperAd never equals StartPlayingAd for the same ad.
     */
    class GotWrapperAd(val ad: AdData) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GotWrapperAd) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int = ad.hashCode()

        override fun toString(): String {
            return "GotWrapperAd(ad=$ad)"
        }
    }

    class StartPlayingAd(val ad: AdData) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartPlayingAd) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int = ad.hashCode()

        override fun toString(): String {
            return "StartPlayingAd(ad=$ad)"
        }
    }

    class EndPlayingAd(val ad: AdData) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EndPlayingAd) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int = ad.hashCode()

        override fun toString(): String {
            return "EndPlayingAd(ad=$ad)"
        }
    }

    class EndProcessingAd(val ad: AdData) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EndProcessingAd) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int = ad.hashCode()

        override fun toString(): String {
            return "EndProcessingAd(ad=$ad)"
        }
    }

    class GotErrorWhileUnwrap(val ad: AdData, val error: Throwable) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GotErrorWhileUnwrap) return false

            if (ad != other.ad) return false
            // Throwable keeps reference equality unless the error type overrides equals, so two
            // events with the same ad and distinct exception objects, even with the same message,
            // are then not equal.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ad.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "GotErrorWhileUnwrap(ad=$ad, error=$error)"
        }
    }

    /**
     * Holds the same ad and error pair as GotErrorWhileUnwrap, yet the type check keeps the two
     * apart, so events of the two classes never compare equal.
     */
    class AdError(val ad: AdData, val error: Throwable) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdError) return false

            if (ad != other.ad) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ad.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdError(ad=$ad, error=$error)"
        }
    }

    /**
     * The error is optional here, unlike the other failure events.
     */
    class TrackingFailed(val ad: AdData, val error: Throwable?) : AdProcessingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackingFailed) return false

            if (ad != other.ad) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ad.hashCode()
            // A null error adds 0, so for an ad hashing to 2, TrackingFailed(ad, null) hashes to
            // 31 * 2 = 62.
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TrackingFailed(ad=$ad, error=$error)"
        }
    }
}
