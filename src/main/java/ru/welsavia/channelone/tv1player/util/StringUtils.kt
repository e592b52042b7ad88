/*
 * String helpers for the player: Base64 encoding, optional mustache substitution, parsing a
 * pipe-separated socio-demographic record, and mapping a video type to a stream file extension.
 */
package ru.welsavia.channelone.tv1player.util

import android.util.Base64

import java.util.Date

import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

internal object StringUtils {

	fun String.encodeBase64(): String {
		return try {
			// Flag 0 is Base64.DEFAULT, so long output is wrapped with newlines; any failure
			// yields an empty string.
			String(Base64.encode(this.toByteArray(Charsets.UTF_8), 0), Charsets.UTF_8)
		} catch (e: Exception) {
			""
		}
	}

	fun String.resolveMustache(mustacheResolver: ApiMustacheResolver?) = mustacheResolver?.resolveMustaches(this) ?: this

	internal fun String.parseSocioDemographic(): SocioDemographic {
		try {
			// Expects "enabled|expiry|segments": "true||a/b" gives enabled, expiry now and
			// segments [a, b]. Fewer than three fields throw and fall to the default below.
			val split = split("|")
			// Anything but "true", ignoring case, reads as disabled.
			val isSocioDemographicEnabled = split[0].toBoolean()
			val socioDemographicExpiryDate = split[1].ifEmpty { TimeUtils.formatIsoDateTime(Date()) }
			val socioDemographicSegments = if (split[2].isNotEmpty()) split[2].split("/") else emptyList()
			return SocioDemographic(
				expiryDate = socioDemographicExpiryDate,
				segments = socioDemographicSegments,
				enabled = isSocioDemographicEnabled
			)
		} catch (e: Exception) {
			e.message
			// Any parse failure yields enabled, no segments and an expiry of now.
			return SocioDemographic(expiryDate = TimeUtils.formatIsoDateTime(Date()), segments = null, enabled = true)
		}
	}

	/**
	 * The file extension that names the stream format for ExoPlayer's content-type lookup: "mpd"
	 * for DASH, "m3u8" for HLS, and null (the type comes from the URI) for the rest.
	 */
	fun getExtension(videoType: VideoType): String? = when (videoType) {
		VideoType.DASH_VOD, VideoType.DASH_LIVE -> "mpd"
		VideoType.HLS_VOD, VideoType.HLS_LIVE -> "m3u8"
		else -> null
	}
}
