/*
 * Gives enum names to nine MediaCodec.CryptoException error code constants, keeping each platform
 * integer in errorCode so a code raised at runtime can be matched back to a named entry.
 */
package com.npaw.analytics.video.player.exoplayer

import android.media.MediaCodec

/**
 * Names for MediaCodec.CryptoException error codes, used to label crypto errors in reports.
 */
enum class MediaDrmErrorCodes(val errorCode: Int) {
    /**
     * Each entry's name repeats the platform constant's name; matching an incoming code has to
     * compare errorCode, not ordinal, since ordinal only reflects declaration order.
     */
    ERROR_NO_KEY(MediaCodec.CryptoException.ERROR_NO_KEY),
    ERROR_KEY_EXPIRED(MediaCodec.CryptoException.ERROR_KEY_EXPIRED),
    ERROR_RESOURCE_BUSY(MediaCodec.CryptoException.ERROR_RESOURCE_BUSY),
    ERROR_INSUFFICIENT_OUTPUT_PROTECTION(MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION),
    ERROR_SESSION_NOT_OPENED(MediaCodec.CryptoException.ERROR_SESSION_NOT_OPENED),
    ERROR_UNSUPPORTED_OPERATION(MediaCodec.CryptoException.ERROR_UNSUPPORTED_OPERATION),
    ERROR_INSUFFICIENT_SECURITY(MediaCodec.CryptoException.ERROR_INSUFFICIENT_SECURITY),
    ERROR_FRAME_TOO_LARGE(MediaCodec.CryptoException.ERROR_FRAME_TOO_LARGE),
    ERROR_LOST_STATE(MediaCodec.CryptoException.ERROR_LOST_STATE),
}
