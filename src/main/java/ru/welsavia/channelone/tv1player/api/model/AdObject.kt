/*
 * Models three ad sources: a VAST server url, an NSK SDK creative and a Yandex instream page. The
 * companion builds one from an AdEntry, chosen by its adsEngine string. It also narrows a mixed
 * list to a given upid.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.api.entries.AdEntry

sealed class AdObject {

    /**
     * A null upid lets this ad pass any upid filter.
     */
    data class Modern(
        val adServerUrl: String,
        val upid: Int?,
    ) : AdObject()

    data class Nsk(
        val bundleId: String?,
        val streamId: String?,
        val lmt: Int,
        val gaid: String?,
    ) : AdObject()

    data class YandexInstream(
        val yandexAdsNetworkPageId: String,
        val yandexAdsNetworkCategory: String?,
        val yandexAdsNetworkParams: HashMap<String, String>,
    ) : AdObject()

    companion object {
        /**
         * Only Modern ads are filtered, and every other type is kept. Example: [Modern(1),
         * Modern(null), Modern(2), Nsk] filtered by 1 keeps Modern(1), Modern(null) and Nsk.
         */
        fun List<AdObject>.filterByUpid(upid: Int?): List<AdObject> {
            // A null upid returns the same list unfiltered.
            upid ?: return this
            return this.mapNotNull {
                when (it) {
                    is Modern -> {
                        if (it.upid == null || it.upid == upid) {
                            it
                        }else{
                            null
                        }
                    }
                    else -> it
                }
            }
        }

        /**
         * Returns null for an unknown engine, for Yandex without a partner id, and for VAST
         * without a server url.
         */
        fun AdEntry.fromEntry(): AdObject? {
            return when (this.adsEngine) {
                "yandex_sdk_creative" -> {
                    this.yandexPartnerId?.let {
                        val adParams = HashMap<String, String>()
                        // Null-valued params are dropped, so the map holds only non-null strings.
                        this.yandexAdsNetworkParams?.forEach {
                            if (it.value != null) {
                                adParams[it.key] = it.value!!
                            }
                        }
                        YandexInstream(
                            yandexAdsNetworkParams = adParams,
                            yandexAdsNetworkPageId = it,
                            yandexAdsNetworkCategory = this.yandexAdsNetworkCategory
                        )
                    }
                }

                "nsk_sdk_creative" -> {
                    // Always built, even without nskAd data. All its fields are then null except
                    // lmt.
                    Nsk(
                        bundleId = this.nskAd?.bundleId,
                        streamId = this.nskAd?.streamId,
                        lmt = this.nskAd?.lmt ?: 1,
                        gaid = this.nskAd?.gaid
                    )
                }

                "vast_creative" -> {
                    // The entry's upid is carried over so that filterByUpid can match it later.
                    this.adsServerUrl?.let {
                        Modern(
                            adServerUrl = it,
                            upid = this.upid
                        )
                    }
                }

                else -> null
            }
        }
    }
}
