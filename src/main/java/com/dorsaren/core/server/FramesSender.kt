/*
 * Streams a segment to the connected client as binary frames, each starting with the segment id
 * bytes and a flag. Source bytes are buffered in 8192-byte reads; whenever more than 256000 are
 * buffered, exactly 256000 go out flagless, and the rest, possibly empty, goes in one final Last
 * frame.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import io.ktor.websocket.Frame
import okio.Buffer
import okio.BufferedSource

internal class FramesSender(private val server: WebSocketServerImpl) {

    companion object {

        private const val BUFFER_SIZE = 8192
        private const val MAX_CHUNK_SIZE = 256000
    }

    suspend fun send(id: SegmentId, source: BufferedSource) {
        val idBuffer = id.to4BytesArray()
        val flags = FrameFlags.Flagless.toByteArray()
        val bufferChunk = ByteArray(MAX_CHUNK_SIZE + 1 + idBuffer.size)

        idBuffer.copyInto(bufferChunk, 0, 0, idBuffer.size)
        flags.copyInto(bufferChunk, idBuffer.size, 0, flags.size)

        val chunkData = ByteArray(MAX_CHUNK_SIZE)

        val buffer = Buffer()
        val data = ByteArray(BUFFER_SIZE)
        var read = source.read(data)
        if (read != -1) {
            // start, write already read data
            buffer.write(data, 0, read)

            while (true) {
                if (buffer.size > MAX_CHUNK_SIZE) {
                    buffer.readFully(chunkData)
                    chunkData.copyInto(bufferChunk, idBuffer.size + flags.size, 0, chunkData.size)
                    // The copy is needed because bufferChunk is reused and overwritten by the next
                    // chunk.
                    server.sendFrame(Frame.Binary(true, bufferChunk.copyOf()))
                } else {
                    read = source.read(data)
                    if (read != -1) {
                        buffer.write(data, 0, read)
                    } else {
                        break // end
                    }
                }
            }
        }

        val finalData = buffer.readByteArray()
        // something left?
        buffer.clear()
        // Example: 600000 bytes give two 256000-byte flagless frames and then 88000 bytes here;
        // exactly 256000 buffered at the end are all sent here.
        server.sendFrame(Frame.Binary(true, idBuffer + FrameFlags.Last.toByteArray() + finalData))
    }

}
