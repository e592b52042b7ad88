/*
 * Adapts TeleportApi into an ExoPlayer DataSource. open turns a DataSpec into a TeleportRequest,
 * makes the call and keeps the response. It then reaches the requested position by reading and
 * discarding bytes from the response stream. read pulls from that stream, capped by
 * bytesRemaining, which open sets from the requested length, or else the content length, or -1
 * when neither is known. close shuts the stream, clears the state and ends the transfer only if
 * open succeeded. Other failures are rethrown as DataSourceException carrying a timeout or
 * connection-failed code.
 */
package com.dorsaren.sdk

import android.net.Uri
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DataSpec
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportResponse
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.segment_buffer.ReadTimeoutException
import java.net.SocketTimeoutException

class TeleportDataSource(private val api: TeleportApi) : BaseDataSource(true) {

    companion object {
        @JvmStatic
        private fun throwDataSourceException(e: Exception): Nothing {
            val cause = e.cause
            val reason = when {
                cause is SocketTimeoutException || cause is ReadTimeoutException -> {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                }
                else -> {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                }
            }

            throw DataSourceException(if (e.cause != null) e.cause?.message else e.message, e, reason)
        }
    }

    /**
     * Volatile so getUri and getResponseHeaders called from another thread see the current
     * response, or null after close.
     */
    @Volatile
    private var response: TeleportResponse? = null
    /**
     * -1 means read until the stream ends; 0 means exhausted or closed.
     */
    private var bytesRemaining = 0
    /**
     * Set only after api.call returns, so close calls transferEnded only for a transfer that
     * transferStarted announced.
     */
    var opened = false

    override fun getUri(): Uri? {
        return response?.uri
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return response?.headers ?: emptyMap()
    }

    override fun open(dataSpec: DataSpec): Long {
        transferInitializing(dataSpec)

        val uri = dataSpec.uri
        // Methods other than POST and HEAD fall back to GET; a POST with no body sends an empty
        // array.
        val method = when (dataSpec.httpMethod) {
            DataSpec.HTTP_METHOD_POST -> {
                TeleportRequest.HttpMethod.Post(dataSpec.httpBody ?: byteArrayOf())
            }

            DataSpec.HTTP_METHOD_HEAD -> {
                TeleportRequest.HttpMethod.Head
            }

            else -> TeleportRequest.HttpMethod.Get
        }

        val headers = dataSpec.httpRequestHeaders

        val request = TeleportRequest(
            uri = uri, method = method, headers = headers
        )

        return try {
            val response = api.call(request)
            this.response = response
            opened = true
            // Called before the skip so that the discarded bytes reported through bytesTransferred
            // count toward this transfer.
            transferStarted(dataSpec)

            val contentLength = response.contentLength.toLong()
            var offset = dataSpec.position
            if (offset == 0L) {
                offset = 0L
            }

            // With an unknown content length (-1) there is no check here; an offset past the end
            // is caught only when the stream ends during the skip.
            if (contentLength != -1L && offset > contentLength) {
                throw DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
            } else {
                // Example: position 10000 reads 4096, 4096 and then 1808, or more rounds if the
                // stream returns short reads.
                if (offset > 0L) {
                    // Skip to the requested position by reading and discarding bytes
                    val skipBuffer = ByteArray(4096)
                    var bytesToSkip = offset
                    while (bytesToSkip > 0L) {
                        val bytesToRead = minOf(bytesToSkip.toInt(), 4096)
                        val bytesRead = response.inputStream.read(skipBuffer, 0, bytesToRead)
                        if (bytesRead == -1) {
                            throw DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
                        }
                        bytesToSkip -= bytesRead.toLong()
                        bytesTransferred(bytesRead)
                    }
                }

                val length = dataSpec.length
                // Example: no requested length, content length 50000 and offset 10000 give 40000;
                // a requested length takes precedence over the content length.
                bytesRemaining = when {
                    length != -1L -> {
                        length.toInt()
                    }

                    contentLength != -1L -> {
                        (contentLength - offset).toInt()
                    }

                    else -> -1
                }
                bytesRemaining.toLong()
            }
        } catch (e: DataSourceException) {
            Log.error(e.formatThrowable())
            throw e
        } catch (e: Exception) {
            Log.error(e.formatThrowable())
            throwDataSourceException(e)
        }
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        val bytesRead: Int

        // A zero-length request returns 0 without touching the stream, while bytesRemaining 0
        // reports end of input as -1.
        if (readLength == 0) {
            bytesRead = 0
        } else if (bytesRemaining == 0) {
            bytesRead = -1
        } else {
            // Example: bytesRemaining 100 and readLength 4096 read at most 100.
            val bytesToRead = if (bytesRemaining == -1) readLength else
                minOf(bytesRemaining, readLength)

            // A null response means open has not succeeded or close has already run.
            val inputStream = response?.inputStream ?: throw DataSourceException(
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            )

            bytesRead = try {
                inputStream.read(buffer, offset, bytesToRead)
            } catch (e: Exception) {
                throwDataSourceException(e)
            }

            // A -1 from the stream is passed through as end of input, leaving bytesRemaining
            // unchanged.
            if (bytesRead > 0) {
                if (bytesRemaining != -1) {
                    bytesRemaining -= bytesRead
                }
                bytesTransferred(bytesRead)
            }
        }

        return bytesRead
    }

    override fun close() {
        // Errors are only logged, so the reset below always runs.
        try {
            response?.inputStream?.close()
        } catch (e: Exception) {
            Log.error("close current response error: ${e.formatThrowable()}")
        }

        response = null
        bytesRemaining = 0
        if (opened) {
            transferEnded()
            opened = false
        }
    }
}
