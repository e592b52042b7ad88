/*
 * Fills placeholder tokens in tracker URLs from one process-wide set of values. Two enum maps are
 * filled on first use with app, device and user values. The setters add entries to the mustache
 * map, so they must run before resolveMustaches for their values to appear. Resolution replaces
 * known mustache keys, then bracket keys, with URL-encoded values, and then deletes whatever
 * matches the unknown-key patterns.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import android.os.Build
import java.util.EnumMap
import java.util.UUID
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.url.Bracket
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.DeviceUtils

internal object ApiMustacheResolverImpl : ApiMustacheResolver {
    /**
     * EnumMap iterates in Mustache declaration order, which fixes the order of replacement;
     * CUSTOM_CDN_DOMAIN, EPG_ID and the checksum are absent until their setters run.
     */
    private val mustacheValues: EnumMap<Mustache, String> = EnumMap<Mustache, String>(Mustache::class.java).apply {
        put(Mustache.APPLICATION_ID, MustacheUtils.encodedPackageName)
        put(Mustache.STREAMING_SERVICE_APP_ID, MustacheUtils.encodedPackageName)
        put(Mustache.OS_NAME_AND_VERSION, DeviceUtils.getUserOs(ValvoroSDK.application).osName + " " + Build.VERSION.RELEASE)
        put(Mustache.UID, TrackerSettings.getUserId())
        // This value is generated once when the object is initialised, so every URL resolved in
        // the process carries the same id.
        put(Mustache.SID, UUID.randomUUID().toString())
        put(Mustache.SDK_VERSION, MustacheUtils.encodedSdkVersion)
    }


    private val bracketValues: EnumMap<Bracket, String> = EnumMap<Bracket, String>(Bracket::class.java).apply {
        put(Bracket.USER_OS_NAME, DeviceUtils.getUserOs(ValvoroSDK.application).osName)
        put(Bracket.USER_OS_VER_MAJOR, MustacheUtils.encodedOsMajor)
        put(Bracket.USER_OS_VER_MINOR, MustacheUtils.encodedOsMinor)
        put(Bracket.DEVICE_VENDOR, Build.MANUFACTURER ?: "")
        put(Bracket.DEVICE_MODEL, Build.MODEL ?: "")
        put(Bracket.IFA, TrackerSettings.getUserId())
        put(Bracket.IFATYPE, "sessionid")
        put(Bracket.PAGEURL, "0")
        put(Bracket.APPBUNDLE, MustacheUtils.encodedPackageName)
        put(Bracket.SDK_VERSION, MustacheUtils.encodedSdkVersion)
    }

    override fun replaceProgrammeId(url: String, programmeId: String): String {
        // Unlike resolveMustaches, this match is case-sensitive and the id is inserted without
        // encoding.
        return url.replace(Mustache.PROGRAMME_ID.mustacheKey, programmeId)
    }

    override fun setCustomCdnDomain(customCdnDomain: String) {
        mustacheValues[Mustache.CUSTOM_CDN_DOMAIN] = customCdnDomain
    }

    override fun setEpgId(epgId: String) {
        mustacheValues[Mustache.EPG_ID] = epgId
    }

    override fun setConfigChecksum(checksum: String) {
        mustacheValues[Mustache.CONFIG_CHECKSUM_SHA256] = checksum
    }

    @Synchronized
    override fun resolveMustaches(urlWithMustaches: String): String {
        var url = urlWithMustaches

        // Each value is percent-encoded as it is inserted, so an OS entry "A 14" goes in as
        // A%2014; keys match in any letter case.
        for (mustacheEntry in mustacheValues) {
            url = url.replace(
                mustacheEntry.key.mustacheKey,
                Uri.encode(mustacheEntry.value),
                ignoreCase = true
            )
        }
        for (bracketEntry in bracketValues) {
            url = url.replace(
                bracketEntry.key.bracketKey,
                Uri.encode(bracketEntry.value),
                ignoreCase = true
            )
        }
        // This runs only after both known-key passes, so a token whose setter was never called is
        // removed if it matches this pattern.
        url = url.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), "")
        return url.replace(Bracket.UNKNOWN_BRACKET.bracketKey.toRegex(), "")
    }
}
