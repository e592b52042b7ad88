/*
 * Declares the contract for filling placeholder tokens in tracker URLs and for setting the values
 * used to fill them.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

interface ApiMustacheResolver {
    fun replaceProgrammeId(url: String, programmeId: String): String
    fun setCustomCdnDomain(customCdnDomain: String)
    fun setEpgId(epgId: String)
    fun setConfigChecksum(checksum: String)
    fun resolveMustaches(urlWithMustaches: String): String
}
