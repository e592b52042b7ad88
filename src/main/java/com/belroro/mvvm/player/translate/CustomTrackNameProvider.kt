/*
 * Gives an ExoPlayer track its display name. The track type comes from the sample MIME type, or is
 * inferred from the codecs, dimensions or audio fields. Video and audio names then come from
 * DefaultTrackNameProvider, while other types use the format label. A string resource stands in
 * when the result is null or empty.
 */
package com.belroro.mvvm.player.translate

import android.content.res.Resources
import com.belroro.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.util.MimeTypes

class CustomTrackNameProvider(private val resources: Resources) : TrackNameProvider {
    override fun getTrackName(format: Format): String {
        var trackType = MimeTypes.getTrackType(format.sampleMimeType)
        // Infer the track type from the codecs and format fields when the MIME type gives none
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            // Codecs are checked before dimensions, so a format whose codecs map to a video MIME
            // type is video even if it also carries audio fields.
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = C.TRACK_TYPE_VIDEO
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                trackType = C.TRACK_TYPE_AUDIO
            } else if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
                trackType = C.TRACK_TYPE_VIDEO
            } else if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
                trackType = C.TRACK_TYPE_AUDIO
            }
        }

        // Only video and audio go through DefaultTrackNameProvider; any other type uses format.label
        // unchanged.
        var trackName = if (trackType == C.TRACK_TYPE_VIDEO || trackType == C.TRACK_TYPE_AUDIO) {
            // A new DefaultTrackNameProvider is created on each call.
            DefaultTrackNameProvider(resources).getTrackName(format)
        } else {
            format.label
        }

        // This covers a null label on other track types as well as an empty default name.
        if (trackName.isNullOrEmpty()) {
            trackName = resources.getString(R.string.exo_track_unknown)
        }

        return trackName
    }
}
