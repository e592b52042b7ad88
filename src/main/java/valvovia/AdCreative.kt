/*
 * Turns an ad entry into one of three creative kinds, picked by the exact engine string. It can
 * also narrow a list of creatives to one upid. fromEntry returns null for an unknown engine, or
 * when the VAST server URL or the Yandex partner id is missing, so callers get a nullable result
 * per entry. filterByUpid drops only VAST creatives; the other kinds always pass. VAST and Nsk
 * creatives compare by value over all their fields, and the Yandex one gets the same behaviour
 * from being a data class.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.entries.AdEntry

internal sealed class AdCreative {

    companion object Factory {

        fun fromEntry(entry: AdEntry): AdCreative? {
            return when (entry.adsEngine) {
                "vast_creative" -> {
                    entry.adsServerUrl?.let { adsServerUrl ->
                        AdCreative.VastCreative(
                            adServerUrl = adsServerUrl,
                            upid = entry.upid
                        )
                    }
                }
                "nsk_sdk_creative" -> {
                    // An nsk engine always yields a creative. With nskAd null, every field is null
                    // except lmt, which falls back to 1; a present nskAd with a null lmt also
                    // gives 1.
                    val ad = entry.nskAd
                    AdCreative.NskCreative(
                        bundleId = ad?.bundleId,
                        streamId = ad?.streamId,
                        lmt = ad?.lmt ?: 1,
                        gaid = ad?.gaid
                    )
                }
                "yandex_sdk_creative" -> {
                    entry.yandexPartnerId?.let { partnerId ->
                        val params = HashMap<String, String>()
                        // Null values are dropped, so a map of a to x and b to null yields params
                        // {a=x}; a null map leaves params empty.
                        entry.yandexAdsNetworkParams?.forEach { (key, value) ->
                            if (value != null) {
                                params[key] = value
                            }
                        }
                        YandexInstreamCreative(
                            pageId = partnerId,
                            category = entry.yandexAdsNetworkCategory,
                            params = params
                        )
                    }
                }
                else -> null
            }
        }

        /**
         * A null selection returns the same list untouched. With selectedUpid 5, VAST creatives
         * with upid 5 or null stay and upid 7 is removed, while every Nsk and Yandex creative
         * stays.
         */
        fun filterByUpid(creatives: List<AdCreative>, selectedUpid: Int?): List<AdCreative> {
            return if (selectedUpid == null) {
                creatives
            } else {
                creatives.filter { creative ->
                    if (creative is AdCreative.VastCreative) {
                        creative.upid == null || creative.upid == selectedUpid
                    } else {
                        true
                    }
                }
            }
        }
    }

    class VastCreative(
        val adServerUrl: String,
        val upid: Int?
    ) : AdCreative() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VastCreative) return false

            if (adServerUrl != other.adServerUrl) return false
            if (upid != other.upid) return false

            return true
        }

        override fun hashCode(): Int {
            var result = adServerUrl.hashCode()
            // A null upid counts as 0, so such a creative hashes to adServerUrl.hashCode() times
            // 31.
            result = 31 * result + (upid?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Printed with the label Modern rather than VastCreative, so logs show that name.
            return "Modern(adServerUrl=$adServerUrl, upid=$upid)"
        }
    }

    class NskCreative(
        val bundleId: String?,
        val streamId: String?,
        val lmt: Int,
        val gaid: String?
    ) : AdCreative() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NskCreative) return false

            if (bundleId != other.bundleId) return false
            if (streamId != other.streamId) return false
            if (lmt != other.lmt) return false
            if (gaid != other.gaid) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bundleId?.hashCode() ?: 0
            result = 31 * result + (streamId?.hashCode() ?: 0)
            result = 31 * result + lmt
            result = 31 * result + (gaid?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Nsk(bundleId=$bundleId, streamId=$streamId, lmt=$lmt, gaid=$gaid)"
        }
    }

    /**
     * The data class gives equality and hashing over pageId, category and params, so creatives
     * with equal maps compare equal.
     */
    data class YandexInstreamCreative(
        val pageId: String,
        val category: String?,
        val params: HashMap<String, String>
    ) : AdCreative() {

        override fun toString(): String {
            return "YandexInstream(yandexAdsNetworkPageId=$pageId, yandexAdsNetworkCategory=$category, yandexAdsNetworkParams=$params)"
        }
    }
}
