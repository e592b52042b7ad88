package com.dorsaren.media3

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSourceException
import com.dorsaren.core.TeleportWrongHttpCodeException
import android.util.Log
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import com.dorsaren.core.utils.formatThrowable
import java.net.SocketTimeoutException
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportResponse

/**
 * Skipping uses bytesRemaining -1 for an unknown length, which read treats as unbounded.
 */
class TeleportDataSource(@JvmField val teleportApi: TeleportApi) : BaseDataSource(
    true
) {
    @JvmField
    var dataSpec: DataSpec? = null
    @Volatile
    @JvmField
    var response: TeleportResponse? = null
    /**
     * -1 means read until the stream ends, and 0 means end of input has been reached.
     */
    @JvmField
    var bytesRemaining = 0
    /**
     * True only between transferStarted and transferEnded, so close reports the end once, and only
     * after a successful open.
     */
    @JvmField
    var opened = false

    /**
     * 2004 is the Media3 error code for a bad HTTP status.
     */
    class InvalidHttpCodeException(message: String) : DataSourceException(message, 2004)

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        transferInitializing(dataSpec)

        // 2 = POST, 3 = HEAD, anything else is sent as GET
        val method = when (dataSpec.httpMethod) {
            2 -> TeleportRequest.HttpMethod.Post(dataSpec.httpBody ?: ByteArray(0))
            3 -> TeleportRequest.HttpMethod.Head
            else -> TeleportRequest.HttpMethod.Get
        }
        val teleportRequest = TeleportRequest(dataSpec.uri, method, dataSpec.httpRequestHeaders)

        val response: TeleportResponse
        try {
            response = teleportApi.call(teleportRequest)
            // Stored before the status check so closeResponse can close the stream of a rejected
            // response.
            this.response = response
        } catch (e: Exception) {
            throwAsDataSourceException(e)
        }

        /**
         * A non-2xx response has its stream closed before throwing, so a failed open leaves
         * nothing open.
         */
        if (response.statusCode !in 200..299) {
            closeResponse()
            throw InvalidHttpCodeException(response.message)
        }

        /**
         * Set only after the status check, so a failed open never triggers transferEnded in close.
         */
        opened = true
        transferStarted(dataSpec)

        val contentLength = response.contentLength
        var readPosition = dataSpec.position
        if (readPosition == 0L) readPosition = 0L
        // 2008: read position out of range
        if (contentLength != -1 && readPosition > contentLength) {
            throw DataSourceException(2008)
        }

        /**
         * The body starts at byte 0, so bytes before the position are read and thrown away. For
         * position 10000 that means reads of 4096, 4096 and 1808. A stream that ends early counts
         * as out of range.
         */
        if (readPosition > 0) {
            try {
                val buffer = ByteArray(4096)
                var skipped = readPosition
                while (skipped > 0) {
                    val lengthToRead = minOf(skipped.toInt(), buffer.size)
                    val bytesRead = response.inputStream.read(buffer, 0, lengthToRead)
                    if (bytesRead == -1) {
                        throw DataSourceException(2008)
                    }
                    skipped -= bytesRead
                    bytesTransferred(bytesRead)
                }
            } catch (e: DataSourceException) {
                throw e
            } catch (e: Exception) {
                Log.e("TLPRT_ANDRD", "${callerClassName().orEmpty()} ${e.formatThrowable()}")
                throwAsDataSourceException(e)
            }
        }

        /**
         * For contentLength 5000 and position 1000 with no length given, 4000 remain. An unknown
         * content length gives -1.
         */
        bytesRemaining = when (dataSpec.length) {
            -1L -> {
                if (contentLength != -1) contentLength - readPosition.toInt() else -1
            }
            else -> dataSpec.length.toInt()
        }

        return bytesRemaining.toLong()
    }

    /**
     * Close errors are logged, not thrown, and response is always cleared, so a second call does
     * nothing.
     */
    fun closeResponse() {
        try {
            response?.inputStream?.close()
        } catch (e: Exception) {
            Log.e("TLPRT_ANDRD", "${callerClassName().orEmpty()} ${e.formatThrowable()}")
        } finally {
            response = null
        }
    }

    // Simple name of the class at the top of a fresh stack trace, used as a log prefix
    private fun callerClassName(): String? {
        val throwable = Throwable()
        val className = throwable.stackTrace.firstOrNull()?.className ?: return null
        return className.substringAfterLast(".", className)
    }

    override fun close() {
        closeResponse()
        bytesRemaining = 0
        if (opened) {
            transferEnded()
            opened = false
        }
        dataSpec = null
    }

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers ?: emptyMap()

    override fun getUri(): Uri? = response?.uri ?: dataSpec?.uri

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length request returns 0 before any end-of-input check.
        if (readLength == 0) return 0

        val lengthToRead = when (bytesRemaining) {
            0 -> return C.RESULT_END_OF_INPUT
            -1 -> readLength
            else -> minOf(bytesRemaining, readLength)
        }

        // Reading after close or before open lands here.
        val stream = response?.inputStream ?: throw DataSourceException(2001)

        val bytesRead = try {
            stream.read(buffer, offset, lengthToRead)
        } catch (e: Exception) {
            Log.e("TLPRT_ANDRD", "${callerClassName().orEmpty()} read error: ${e.formatThrowable()}")
            throwAsDataSourceException(e)
        }

        // A -1 from the stream is passed through as C.RESULT_END_OF_INPUT. Only positive counts
        // reduce the remaining budget.
        if (bytesRead > 0) {
            if (bytesRemaining != -1) bytesRemaining -= bytesRead
            bytesTransferred(bytesRead)
        }

        return bytesRead
    }

    companion object {
        @JvmStatic
        fun throwAsDataSourceException(e: Exception): Nothing {
            // A wrong-HTTP-code error, direct or as the cause, is mapped only when it carries an
            // httpCode. Otherwise it falls through to the network codes.
            if ((e is TeleportWrongHttpCodeException || e.cause is TeleportWrongHttpCodeException) &&
                (if (e is TeleportWrongHttpCodeException) e.httpCode else (e.cause as TeleportWrongHttpCodeException).httpCode) != null
            ) {
                throw InvalidHttpCodeException(e.message.orEmpty())
            }
            // 2002: connection timeout, 2001: connection failed
            val errorCode = when {
                e is SocketTimeoutException || e.cause is SocketTimeoutException -> 2002
                else -> 2001
            }
            // Prefers the cause's message and keeps the original exception as the cause.
            throw DataSourceException(if (e.cause != null) e.cause?.message else e.message, e, errorCode)
        }
    }
}
