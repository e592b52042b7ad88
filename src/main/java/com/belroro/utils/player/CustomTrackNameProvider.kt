/*
 * Produces the names shown for tracks. getTrackName first infers the track type from the format.
 * Video tracks are then named by resolution, and audio and all other tracks by language through
 * buildLanguageLabel.
 */
package com.belroro.utils.player

import android.content.res.Resources
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.ui.TrackNameProvider
import com.belroro.extensions.capitalize
import com.npaw.plugin.R
import java.util.Locale

@UnstableApi
class CustomTrackNameProvider(private val resources: Resources) : TrackNameProvider {

    private companion object {
        val undeterminedTrackRegex = Regex("Zxx|Amb")
        /**
         * Returns the capitalized language name in the default display locale, so "en" becomes
         * "English" on an English device. A missing, empty or undetermined language, or an empty
         * display name, falls back to a non-blank label, and otherwise to an empty string.
         */
        fun buildLanguageLabel(format: Format): String {
            val language = if (
                format.language.isNullOrEmpty()
                || format.language == C.LANGUAGE_UNDETERMINED
            ) {
                ""
            } else {
                format.language?.let { Locale.forLanguageTag(it).getDisplayName(Util.getDefaultDisplayLocale()) }
                    ?.takeIf { it.isNotEmpty() }?.capitalize() ?: ""
            }

            return language.ifEmpty { format.label?.takeIf { it.isNotBlank() } ?: "" }
        }
    }


    override fun getTrackName(format: Format): String {
        val mimeType: String? = format.sampleMimeType
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        // The type comes from the first source that decides it: the sample MIME type, then the
        // codec strings for video and then audio, then the dimensions for video, then the channel
        // count or sample rate for audio.
        val trackType = when {
            MimeTypes.getTrackType(mimeType) != C.TRACK_TYPE_UNKNOWN -> MimeTypes.getTrackType(mimeType)
            MimeTypes.getVideoMediaMimeType(codecs) != null -> C.TRACK_TYPE_VIDEO
            MimeTypes.getAudioMediaMimeType(codecs) != null -> C.TRACK_TYPE_AUDIO
            width != Format.NO_VALUE || height != Format.NO_VALUE -> C.TRACK_TYPE_VIDEO
            format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE -> C.TRACK_TYPE_AUDIO
            else -> C.TRACK_TYPE_UNKNOWN
        }

        return when (trackType) {
            // Audio names also have every match of undeterminedTrackRegex replaced by the
            // localized mono text. Video tracks are named by width and height, and get an empty
            // name when either one is unknown.
            C.TRACK_TYPE_AUDIO -> buildLanguageLabel(format).replace(undeterminedTrackRegex, resources.getString(R.string.exo_track_mono))
            C.TRACK_TYPE_VIDEO -> if (width != Format.NO_VALUE && height != Format.NO_VALUE) {
                resources.getString(R.string.exo_track_resolution, width, height)
            } else {
                ""
            }
            else -> buildLanguageLabel(format)
        }
    }
}
