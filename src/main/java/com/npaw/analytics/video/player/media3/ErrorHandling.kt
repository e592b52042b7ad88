/*
 * Reports a Media3 player exception to analytics by inspecting its direct cause. It builds the
 * message and base metadata once, then picks one of the shared internal handlers according to the
 * cause's type and passes it the fields that type exposes; each handler adds its keys and fires a
 * fatal error. Only a behind-live-window cause is reported as non-fatal, and a cause of any other
 * type, or no cause at all, is reported as fatal with just the base metadata.
 */
package com.npaw.analytics.video.player.media3

import android.media.MediaCodec

import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException

import com.npaw.analytics.utils.analytics
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.internal.buildBaseErrorMetadata
import com.npaw.analytics.video.player.internal.buildErrorMessage
import com.npaw.analytics.video.player.internal.fireErrorWithSwap
import com.npaw.analytics.video.player.internal.fireFatalErrorWithSwap
import com.npaw.analytics.video.player.internal.handleCryptoException
import com.npaw.analytics.video.player.internal.handleDecoderException
import com.npaw.analytics.video.player.internal.handleDecoderInitializationException
import com.npaw.analytics.video.player.internal.handleHttpDataSourceException
import com.npaw.analytics.video.player.internal.handleInvalidResponseCode
import com.npaw.analytics.video.player.internal.handleTimeoutException
import com.npaw.analytics.video.player.internal.handleUnrecognizedInputFormatException
import com.npaw.analytics.utils.analytics
import com.npaw.shared.extensions.Log

import org.json.JSONObject

/**
 * errorCodeName defaults to the exception's own message, so a caller that passes only error and
 * errorCode gets that message followed by the code in parentheses.
 */
internal fun PlayerAdapter<*>.handleMedia3PlayerError(error: Exception?, errorCode: String? = null, errorCodeName: String? = error?.message) {
    // A null exception is logged as a warning and dropped, and nothing is fired.
    if (error == null) {
        Log.analytics.warn("Cannot handle null instance of Media3 Exception")
        return
    }
    // Only the direct cause is examined, not the whole cause chain; its class name becomes the
    // code, which is null when the exception has no cause.
    val rootCause = error.cause
    val classError = rootCause?.javaClass?.name

    val finalErrorMessage: String? = buildErrorMessage(errorCode, errorCodeName)
    val errorCodeMetadata: JSONObject = buildBaseErrorMetadata(error = error)

    try {
        when (val cause = error.cause) {
            is InvalidResponseCodeException -> {
                // This branch must stay ahead of the HttpDataSourceException branch, because
                // InvalidResponseCodeException is a subclass of it in Media3; if the order were
                // swapped, response-code errors would lose responseCode and responseMessage.
                handleInvalidResponseCode(
                    classError = classError,
                    errorMessage = finalErrorMessage,
                    errorCodeMetadata = errorCodeMetadata,
                    dataSpecUri = cause.dataSpec?.uri,
                    responseMessage = cause.responseMessage,
                    responseCode = cause.responseCode,
                )
            }
            is HttpDataSourceException -> {
                handleHttpDataSourceException(
                    classError = classError,
                    errorMessage = finalErrorMessage,
                    errorCodeMetadata = errorCodeMetadata,
                    dataSpecUri = cause.dataSpec?.uri,
                    type = cause.type,
                    typeOpen = HttpDataSourceException.TYPE_OPEN,
                    typeRead = HttpDataSourceException.TYPE_READ,
                    typeClose = HttpDataSourceException.TYPE_CLOSE,
                )
            }
            is UnrecognizedInputFormatException -> {
                handleUnrecognizedInputFormatException(
                    classError = classError,
                    errorMessage = finalErrorMessage,
                    errorCodeMetadata = errorCodeMetadata,
                    uri = cause.uri,
                )
            }
            is BehindLiveWindowException -> {
                // This is the only cause reported through the non-fatal path, and it carries only
                // the base metadata.
                fireErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
            }
            is DecoderInitializationException -> {
                handleDecoderInitializationException(
                    classError = classError,
                    errorMessage = finalErrorMessage,
                    errorCodeMetadata = errorCodeMetadata,
                    codecInfo = cause.codecInfo,
                    diagnosticInfo = cause.diagnosticInfo,
                    mimeType = cause.mimeType,
                    secureDecoderRequired = cause.secureDecoderRequired,
                )
            }
            is MediaCodecDecoderException -> {
                handleDecoderException(
                    classError = classError,
                    errorMessage = finalErrorMessage,
                    errorCodeMetadata = errorCodeMetadata,
                    codecInfo = cause.codecInfo,
                    diagnosticInfo = cause.diagnosticInfo,
                )
            }
            is MediaCodec.CryptoException -> {
                // Crypto errors ignore finalErrorMessage, because the helper builds its own
                // message from the DRM error code.
                handleCryptoException(classError = classError, errorCodeMetadata = errorCodeMetadata, cryptoException = cause)
            }
            is ExoTimeoutException -> {
                // errorCodeName is passed instead of finalErrorMessage, so the timeout message
                // carries the operation in place of errorCode.
                handleTimeoutException(classError = classError, errorCodeName = errorCodeName, errorCodeMetadata = errorCodeMetadata, timeoutOperation = cause.timeoutOperation)
            }
            else -> {
                // Any other cause, including a missing one, is still reported as fatal.
                fireFatalErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
            }
        }
    } catch (e: Exception) {
        // If reading a cause's fields or running a handler throws, the error is still reported as
        // fatal; any keys a handler added to errorCodeMetadata before throwing stay in it.
        fireFatalErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
    }
}
