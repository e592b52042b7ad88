/*
 * Wraps an upstream media3 DataSource whose stream interleaves fixed-size payload chunks with
 * length-prefixed metadata blocks. read passes at most chunkSize payload bytes through at a time.
 * At each chunk boundary it consumes a one-byte length, reads the metadata block, trims trailing
 * zeros and writes the rest as one sample to the reader's track output. The remaining counter
 * carries the chunk position across read calls. open and close throw, so this wrapper only serves
 * reads, the URI and headers.
 */
package valvovia;

import android.net.Uri;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;

import java.util.Map;

public final class ChunkedDataSource implements DataSource {
   public final DataSource upstream;
   public final int chunkSize;
   public final IcyMetadataReader sink;
   public final byte[] buffer;
   /**
    * Payload bytes left before the next metadata length byte. It starts at chunkSize and is
    * refilled after each metadata block.
    */
   public int remaining;

   public ChunkedDataSource(DataSource upstream, int chunkSize, IcyMetadataReader sink) {
      Assertions.checkArgument(chunkSize > 0);
      this.upstream = upstream;
      this.chunkSize = chunkSize;
      this.sink = sink;
      // One-byte scratch buffer for the metadata length prefix.
      this.buffer = new byte[1];
      this.remaining = chunkSize;
   }

   @Override
   public final long open(DataSpec dataSpec) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void addTransferListener(TransferListener listener) {
      listener.getClass();
      this.upstream.addTransferListener(listener);
   }

   @Override
   public final void close() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public final Uri getUri() {
      return this.upstream.getUri();
   }

   @Override
   public final int read(byte[] target, int offset, int length) throws IOException {
      int remaining = this.remaining;
      DataReader upstream = this.upstream;
      if (remaining == 0) {
         byte[] buffer = this.buffer;
         int position = 0;
         // End of input at a chunk boundary ends the stream with -1.
         if (upstream.read(buffer, 0, 1) == -1) {
            return -1;
         }

         // The length byte counts metadata in blocks of 16 bytes
         int metadataLength = (buffer[0] & 255) << 4;
         // For example, a length byte of 3 gives 48 bytes of metadata. A byte of 0 means there is
         // no block, and the chunk counter is just refilled.
         if (metadataLength != 0) {
            byte[] metadata = new byte[metadataLength];
            int read;
            // Loops because upstream may return fewer bytes than asked. End of input in the middle
            // of a block returns -1 and leaves remaining at zero.
            for (int left = metadataLength; left > 0; left -= read) {
               read = upstream.read(metadata, position, left);
               if (read == -1) {
                  return -1;
               }

               position += read;
            }

            // Strip trailing zero padding
            for (; metadataLength > 0 && metadata[metadataLength - 1] == 0; metadataLength--) {
            }

            // A block made only of zero bytes is dropped without emitting a sample.
            if (metadataLength > 0) {
               ParsableByteArray cursor = new ParsableByteArray(metadata, metadataLength);
               IcyMetadataReader sink = this.sink;
               long timeUs;
               // The first sample uses the reader's start time. Later samples use the larger of
               // the largest queued timestamp and the start time, so no sample is stamped before
               // the start.
               if (!sink.sentSample) {
                  timeUs = sink.startTimeUs;
               } else {
                  timeUs = Math.max(sink.sampleQueue.largestTimestamp(true), sink.startTimeUs);
               }

               int size = cursor.bytesLeft();
               TrackOutput2 output = sink.trackOutput;
               output.getClass();
               output.sampleData(size, cursor);
               // The whole trimmed block is committed as a single sample of size bytes at timeUs.
               output.sampleMetadata(timeUs, 1, size, 0, null);
               sink.sentSample = true;
            }
         }

         remaining = this.chunkSize;
         this.remaining = remaining;
      }

      // The read is capped at the bytes left in the current chunk, so the next length byte is
      // never handed to the caller as payload.
      int read = upstream.read(target, offset, Math.min(remaining, length));
      // Only a successful read lowers the counter; -1 leaves it unchanged.
      if (read != -1) {
         this.remaining -= read;
      }

      return read;
   }
}
