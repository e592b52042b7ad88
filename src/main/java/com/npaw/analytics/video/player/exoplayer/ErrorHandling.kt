/*
 * Turns an ExoPlayer 2 exception into an analytics error report, choosing the report by the class
 * of the exception's cause. HTTP response codes, other HTTP data source failures, unrecognized
 * input formats, decoder setup failures, decoder failures, crypto errors and timeouts each go to
 * their own handler along with the fields of that cause. Falling behind the live window goes
 * through fireErrorWithSwap. Any other cause, including none, goes through fireFatalErrorWithSwap.
 * The code, message and metadata are built before the dispatch so that the fallback can still
 * report them if a handler throws.
 */
package com.npaw.analytics.video.player.exoplayer

import android.media.MediaCodec

import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException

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
import com.npaw.shared.extensions.Log

import org.json.JSONObject

/**
 * The ExoPlayer 2 counterpart of handleMedia3PlayerError: reports the error by the class of its
 * cause, with the cause's details as metadata. A null error is logged and nothing is reported.
 */
internal fun PlayerAdapter<*>.handleExoPlayerError(error: Exception?, errorCode: String? = null, errorCodeName: String? = error?.message) {
    if (error == null) {
        Log.analytics.warn("Cannot handle null instance of ExoPlayer Exception")
        return
    }
    // The class name of the cause, not of the error itself, is the reported code in every branch;
    // a cause of InvalidResponseCodeException gives
    // "com.google.android.exoplayer2.upstream.HttpDataSource$InvalidResponseCodeException", and an
    // error without a cause gives null.
    val classError = error.cause?.javaClass?.name
    // Built once from errorCode and errorCodeName, which defaults to the error's message, and
    // shared by the branches; only the timeout branch takes errorCodeName itself instead.
    val finalErrorMessage: String? = buildErrorMessage(errorCode, errorCodeName)
    // The same JSONObject goes to every handler, and its string form is what the fallback reports.
    val errorCodeMetadata: JSONObject = buildBaseErrorMetadata(error = error)

    try {
        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so its branch
        // must come first or response-code errors would lose their code and message; a null cause
        // falls through to the fatal else branch.
        when (val cause = error.cause) {
            is InvalidResponseCodeException -> handleInvalidResponseCode(
                classError = classError,
                errorMessage = finalErrorMessage,
                errorCodeMetadata = errorCodeMetadata,
                dataSpecUri = cause.dataSpec?.uri,
                responseMessage = cause.responseMessage,
                responseCode = cause.responseCode,
            )
            is HttpDataSourceException -> handleHttpDataSourceException(
                classError = classError,
                errorMessage = finalErrorMessage,
                errorCodeMetadata = errorCodeMetadata,
                dataSpecUri = cause.dataSpec?.uri,
                type = cause.type,
                typeOpen = HttpDataSourceException.TYPE_OPEN,
                typeRead = HttpDataSourceException.TYPE_READ,
                typeClose = HttpDataSourceException.TYPE_CLOSE,
            )
            is UnrecognizedInputFormatException -> handleUnrecognizedInputFormatException(
                classError = classError,
                errorMessage = finalErrorMessage,
                errorCodeMetadata = errorCodeMetadata,
                uri = cause.uri,
            )
            is BehindLiveWindowException ->
                fireErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
            is DecoderInitializationException -> handleDecoderInitializationException(
                classError = classError,
                errorMessage = finalErrorMessage,
                errorCodeMetadata = errorCodeMetadata,
                codecInfo = cause.codecInfo,
                diagnosticInfo = cause.diagnosticInfo,
                mimeType = cause.mimeType,
                secureDecoderRequired = cause.secureDecoderRequired,
            )
            is MediaCodecDecoderException -> handleDecoderException(
                classError = classError,
                errorMessage = finalErrorMessage,
                errorCodeMetadata = errorCodeMetadata,
                codecInfo = cause.codecInfo,
                diagnosticInfo = cause.diagnosticInfo,
            )
            is MediaCodec.CryptoException ->
                handleCryptoException(classError = classError, errorCodeMetadata = errorCodeMetadata, cryptoException = cause)
            is ExoTimeoutException ->
                handleTimeoutException(classError = classError, errorCodeName = errorCodeName, errorCodeMetadata = errorCodeMetadata, timeoutOperation = cause.timeoutOperation)
            else ->
                fireFatalErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
        }
    } catch (e: Exception) {
        // If a handler throws while reading the cause or adding to the metadata, the error is
        // still reported, as fatal, with whatever the metadata holds by then.
        fireFatalErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
    }
}
