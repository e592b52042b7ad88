/*
 * Wraps another sample stream reader and gates it with a shared queue state. While that state
 * reports blocked, reads and skips return nothing; otherwise calls are forwarded to the delegate
 * and their results adjusted. A returned format loses its encoder delay or padding when the stream
 * is clipped at the start or end. Once a sample reaches the clip end time, an end-of-stream flag
 * is latched so that every later read returns an end-of-stream buffer.
 */
package valvovia;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;

public final class BufferedSampleStream implements SampleStreamReader {
   public final SampleStreamReader delegate;
   public final SampleQueueState queue;
   /**
    * Set only when the end time is reached and never reset here, so later reads return
    * end-of-stream without consulting the delegate.
    */
   public boolean sentEos;

   public BufferedSampleStream(SampleQueueState queue, SampleStreamReader delegate) {
      this.queue = queue;
      this.delegate = delegate;
   }

   @Override
   public final boolean isReady() {
      // Ready only when the queue is not blocked and the delegate is ready; a blocked queue hides
      // a ready delegate.
      SampleQueueState queue = this.queue;
      boolean ready;
      if (!queue.isBlocked() && this.delegate.isReady()) {
         ready = true;
      } else {
         ready = false;
      }

      return ready;
   }

   @Override
   public final void maybeThrowError() throws SampleQueueMappingException {
      this.delegate.maybeThrowError();
   }

   // Result codes: -3 nothing read, -4 buffer read, -5 format read.
   @Override
   public final int readData(FormatHolder holder, DecoderInputBuffer buffer, int readFlags) {
      SampleQueueState queue = this.queue;
      if (queue.isBlocked()) {
         return -3;
      } else if (this.sentEos) {
         // Flag value 4 marks the buffer as end of stream; the buffer contents are not cleared on
         // this path.
         buffer.setFlags(4);
         return -4;
      } else {
         // Captured before delegating, so the nothing-read check below uses the position as it
         // stood before this read.
         long bufferedPositionUs = queue.getBufferedPositionUs();
         int result = this.delegate.readData(holder, buffer, readFlags);
         // A pending seek time is reset to its unset value as soon as the delegate yields a format
         // or a buffer; a nothing-read result leaves it pending.
         if (queue.seekTimeUs != -9223372036854775807L && result != -3) {
            queue.seekTimeUs = -9223372036854775807L;
         }

         if (result == -5) {
            long startTimeUs = queue.startTimeUs;
            long endTimeUs = queue.endTimeUs;
            Format format = holder.format;
            int encoderPadding = format.encoderPadding;
            int encoderDelay = format.encoderDelay;
            if (encoderDelay != 0 || encoderPadding != 0) {
               int newDelay;
               // Delay is kept only for a clip starting at 0, and padding only when there is no
               // end bound (Long.MIN_VALUE). For example, with delay 1105 and a start time of
               // 2000000, the new delay is 0.
               if (startTimeUs != 0L) {
                  newDelay = 0;
               } else {
                  newDelay = encoderDelay;
               }

               int newPadding;
               if (endTimeUs != Long.MIN_VALUE) {
                  newPadding = 0;
               } else {
                  newPadding = encoderPadding;
               }

               Format.Builder builder = format.buildUpon();
               builder.setEncoderDelay(newDelay);
               builder.setEncoderPadding(newPadding);
               holder.format = builder.build();
            }

            return -5;
         } else {
            long endTimeUs = queue.endTimeUs;
            // The clip end is reached either when a buffer at or past endTimeUs arrives, or when
            // nothing was read, the buffered position is Long.MIN_VALUE and the buffer is not
            // waiting for keys. For example, with an end time of 5000000 and a buffer at 5000000,
            // the stream ends here.
            if (endTimeUs != Long.MIN_VALUE && (result == -4 && buffer.timeUs >= endTimeUs || result == -3 && bufferedPositionUs == Long.MIN_VALUE && !buffer.waitingForKeys)) {
               // Clearing drops the sample past the end, so only the end-of-stream flag reaches
               // the caller.
               buffer.clear();
               buffer.setFlags(4);
               this.sentEos = true;
               return -4;
            }

            return result;
         }
      }
   }

   @Override
   public final int skipData(long positionUs) {
      if (this.queue.isBlocked()) {
         return -3;
      } else {
         return this.delegate.skipData(positionUs);
      }
   }
}
