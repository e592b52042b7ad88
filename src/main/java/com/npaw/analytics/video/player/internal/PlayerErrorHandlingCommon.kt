/*
 * Turns a player exception's details into an error report made of three parts: a JSON metadata
 * object seeded with the message and a shortened stack trace, a message string that pairs a name
 * with a code, and a call that fires a fatal or non-fatal error on the adapter. Each handle
 * function takes values already pulled from one exception type, adds its own keys to the metadata
 * object it is given, and then fires. Firing goes through the swap helpers, which use the
 * legacyErrorNames option to set the order of the code and message arguments.
 */
package com.npaw.analytics.video.player.internal

import android.media.MediaCodec
import android.media.MediaDrm

import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.exoplayer.HDCPLevelCodes
import com.npaw.analytics.video.player.exoplayer.MediaDrmErrorCodes

import java.util.UUID

import org.json.JSONObject

/**
 * Scheme identifier passed to MediaDrm when the connected HDCP level is queried.
 */
private val WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

/**
 * Keeps at most the first 10,000 characters of the stack trace, so the metadata stays bounded
 * however deep the trace is.
 */
internal fun buildBaseErrorMetadata(error: Throwable): JSONObject =
    JSONObject()
        .put("error.message", error.message)
        .put("error.trace", error.stackTraceToString().take(10_000))

/**
 * The name comes first and the code goes in parentheses, e.g. name "SOURCE" and code "2000" give
 * "SOURCE (2000)".
 */
internal fun buildErrorMessage(errorCode: String?, errorCodeName: String?): String? =
    combineWithParentheses(first = errorCodeName, second = errorCode)

/**
 * Either side may be missing: ("A", 5) gives "A (5)", (null, 5) gives "5", ("A", null) gives "A",
 * and both missing give null; second is turned into text with toString before it is used.
 */
internal fun combineWithParentheses(first: String?, second: Any?): String? =
    second?.toString().let { secondStr ->
        when {
            first != null && secondStr != null -> "$first ($secondStr)"
            first != null -> first
            secondStr != null -> secondStr
            else -> null
        }
    }

internal fun PlayerAdapter<*>.fireErrorWithSwap(code: String?, msg: String?, metadata: String?) {
    // The option is read from options first and then from analyticsOptions, taking the first
    // non-null value and defaulting to false when both are absent.
    val swap = this.videoAdapter?.options?.legacyErrorNames ?: this.videoAdapter?.analyticsOptions?.legacyErrorNames ?: false
    // Without the swap, msg is the first argument and code the second; when legacyErrorNames is
    // true the two trade places, and the metadata is passed unchanged either way.
    fireError(if (swap) code else msg, if (swap) msg else code, metadata)
}

internal fun PlayerAdapter<*>.fireFatalErrorWithSwap(code: String?, msg: String?, metadata: String?) {
    // Uses the same option lookup and argument swap as fireErrorWithSwap, but reports through
    // fireFatalError.
    val swap = this.videoAdapter?.options?.legacyErrorNames ?: this.videoAdapter?.analyticsOptions?.legacyErrorNames ?: false
    fireFatalError(if (swap) code else msg, if (swap) msg else code, metadata)
}

internal fun PlayerAdapter<*>.handleCryptoException(classError: String?, errorCodeMetadata: JSONObject, cryptoException: MediaCodec.CryptoException) {
    // Finds the enum entry whose errorCode equals the exception's numeric code; with no match the
    // name is null, so the result below is just the number as text.
    val mediadDrmException = MediaDrmErrorCodes.values().firstOrNull { it.errorCode == cryptoException.errorCode }
    val errorCode: String? = combineWithParentheses(first = mediadDrmException?.name, second = cryptoException.errorCode)

    // The HDCP level is queried only for insufficient-output-protection errors; every other crypto
    // code skips the MediaDrm query.
    if (cryptoException.errorCode == MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION) {
        errorCodeMetadata.tryAddHdcpLevel()
    }

    // No exception message is used here: the combined enum name and code string serves as the
    // message.
    fireFatalErrorWithSwap(code = classError, msg = errorCode, metadata = errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleDecoderException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    codecInfo: Any?,
    diagnosticInfo: String?,
) {
    // A null codecInfo or diagnosticInfo leaves that key out; values that are present go into the
    // caller's metadata object itself, which is then serialized for the report.
    codecInfo?.let {
        errorCodeMetadata.put("codecInfo", it)
    }

    diagnosticInfo?.let {
        errorCodeMetadata.put("diagnosticInfo", it)
    }

    fireFatalErrorWithSwap(code = classError, msg = errorMessage, metadata = errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleDecoderInitializationException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    codecInfo: Any?,
    diagnosticInfo: String?,
    mimeType: String?,
    secureDecoderRequired: Boolean,
) {
    codecInfo?.let {
        errorCodeMetadata.put("codecInfo", it)
    }

    diagnosticInfo?.let {
        errorCodeMetadata.put("diagnosticInfo", it)
    }

    mimeType?.let {
        errorCodeMetadata.put("mimeType", it)
    }

    // Always written, unlike the nullable fields above, because it is a plain Boolean.
    errorCodeMetadata.put("secureDecoderRequired", secureDecoderRequired)

    fireFatalErrorWithSwap(code = classError, msg = errorMessage, metadata = errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleHttpDataSourceException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    dataSpecUri: Any?,
    type: Int,
    typeOpen: Int,
    typeRead: Int,
    typeClose: Int,
) {
    // The URI is stored as text, under the same key the invalid-response handler uses.
    dataSpecUri?.let { uri ->
        errorCodeMetadata.put("dataSpec.uri", uri.toString())
    }

    // The type is compared with the three constants the caller passes in, in the order OPEN, READ,
    // CLOSE; a value that matches none is stored as its number in text, e.g. 7 becomes "7".
    errorCodeMetadata.put(
        "HttpDataSourceException.type",
        when (type) {
            typeOpen -> "OPEN"
            typeRead -> "READ"
            typeClose -> "CLOSE"
            else -> type.toString()
        }
    )

    fireFatalErrorWithSwap(code = classError, msg = errorMessage, metadata = errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleInvalidResponseCode(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    dataSpecUri: Any?,
    responseMessage: String?,
    responseCode: Int,
) {
    dataSpecUri?.let { uri ->
        errorCodeMetadata.put("dataSpec.uri", uri.toString())
    }

    responseMessage?.let {
        errorCodeMetadata.put("responseMessage", it)
    }

    // The status code is always recorded, while responseMessage above is added only when present.
    errorCodeMetadata.put("responseCode", responseCode)

    fireFatalErrorWithSwap(code = classError, msg = errorMessage, metadata = errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleTimeoutException(
    classError: String?,
    errorCodeName: String?,
    errorCodeMetadata: JSONObject,
    timeoutOperation: Any?,
) {
    // Unlike the other handlers, this one builds the message from errorCodeName and the timed-out
    // operation, e.g. name "X" with operation OP gives "X (OP)"; errorCode plays no part.
    val finalErrorMessage: String? = combineWithParentheses(first = errorCodeName, second = timeoutOperation)
    fireFatalErrorWithSwap(code = classError, msg = finalErrorMessage, metadata = errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleUnrecognizedInputFormatException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    uri: Any?,
) {
    uri?.let {
        errorCodeMetadata.put("uri", it.toString())
    }

    fireFatalErrorWithSwap(code = classError, msg = errorMessage, metadata = errorCodeMetadata.toString())
}

/**
 * Any failure inside, including MediaDrm creation, is swallowed, so the crypto error is still
 * reported without the level. A failed level read falls back to 0, the session is closed before
 * the enum lookup, and a level with no matching enum entry adds no key.
 */
private fun JSONObject.tryAddHdcpLevel() {
    runCatching {
        val mediaDrm = MediaDrm(WIDEVINE_UUID)
        val connectedHdcpLevel = runCatching { mediaDrm.connectedHdcpLevel }.getOrDefault(0)
        mediaDrm.close()

        val hdcpLevelCodes = HDCPLevelCodes.values().firstOrNull { it.level == connectedHdcpLevel }
        hdcpLevelCodes?.let { put("hdcpLevel", it.name) }
    }
}
