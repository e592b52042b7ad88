package valvovia

import android.media.MediaCodecInfo

/**
 * A list of the device's codecs, in the form of exoplayer2's MediaCodecUtil.MediaCodecListCompat
 * (private to that library). Written from its one built implementer, io.sentry.r2.
 */
interface MediaCodecListCompat {
    /** The number of codecs. */
    fun k(): Int

    /** The codec at index. */
    fun d(index: Int): MediaCodecInfo

    /** Whether secure decoders are listed apart from the others. */
    fun l(): Boolean

    /** Whether the feature is supported by the capabilities. */
    fun i(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean

    /** Whether the feature is required by the capabilities. */
    fun j(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
