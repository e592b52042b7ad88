/*
 * Runs one media3 download or removal on its own thread and reports through a Handler. In download
 * mode it retries IOExceptions with a capped backoff, and resets the retry count whenever progress
 * advanced since the last failure. Remove mode calls remove once. Progress callbacks write into
 * the shared DownloadProgress and post message 11 when the content length changes. On exit the
 * thread posts message 10 with itself.
 */
package valvovia;

import android.os.Handler;

import androidx.media3.exoplayer.offline.DownloadProgress;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.Downloader;

import java.io.IOException;

public final class DownloadThread extends Thread implements Downloader.ProgressListener {
   /**
    * Volatile because cancel runs on another thread while run checks this flag between attempts.
    */
   public volatile boolean cancelled;
   public Exception error;
   public final DownloadRequest dataSource;
   public final Downloader loadable;
   public final DownloadProgress progressHolder;
   public final boolean removeMode;
   public final int maxRetries;
   /**
    * Volatile so cancel(true) can detach the handler from another thread; once it is null, no
    * further messages are posted.
    */
   public volatile Handler handler;
   /**
    * Last content length posted. It starts at -1, so the first callback with any other length
    * posts.
    */
   public long lastProgress;

   public DownloadThread(DownloadRequest dataSource, Downloader loadable, DownloadProgress progressHolder, boolean removeMode, int maxRetries, Handler handler) {
      this.dataSource = dataSource;
      this.loadable = loadable;
      this.progressHolder = progressHolder;
      this.removeMode = removeMode;
      this.maxRetries = maxRetries;
      this.handler = handler;
      this.lastProgress = -1L;
   }

   public static boolean isRemoveMode(DownloadThread thread) {
      return thread.removeMode;
   }

   public static DownloadRequest getDataSource(DownloadThread thread) {
      return thread.dataSource;
   }

   public static boolean isCancelled(DownloadThread thread) {
      return thread.cancelled;
   }

   public static Exception getError(DownloadThread thread) {
      return thread.error;
   }

   /**
    * The loader is cancelled and the thread interrupted only on the first call. A later call can
    * still drop the handler.
    */
   public final void cancel(boolean releaseHandler) {
      if (releaseHandler) {
         this.handler = null;
      }

      if (!this.cancelled) {
         this.cancelled = true;
         this.loadable.cancel();
         this.interrupt();
      }
   }

   @Override
   public final void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
      this.progressHolder.bytesDownloaded = bytesDownloaded;
      this.progressHolder.percentDownloaded = percentDownloaded;
      if (contentLength != this.lastProgress) {
         this.lastProgress = contentLength;
         Handler handler = this.handler;
         if (handler != null) {
            // The 64-bit length is split into high and low 32-bit halves to fit the message's two
            // int arguments. For example, 5,000,000,000 sends high 1 and low 705,032,704.
            handler.obtainMessage(11, (int)(contentLength >> 32), (int)contentLength, this).sendToTarget();
         }
      }
   }

   @Override
   public final void run() {
      try {
         if (!this.removeMode) {
            long lastBytes = -1L;
            int errorCount = 0;

            // A successful download breaks out; after a cancel the loop stops at its next check.
            while (!this.cancelled) {
               try {
                  this.loadable.download(this);
                  break;
               } catch (IOException e) {
                  // Failures after a cancel are ignored, and the loop then exits.
                  if (!this.cancelled) {
                     long bytes = this.progressHolder.bytesDownloaded;
                     // Progress since the last failure resets the retry count
                     if (bytes != lastBytes) {
                        errorCount = 0;
                        lastBytes = bytes;
                     }

                     int nextErrorCount = errorCount + 1;
                     // With maxRetries 3, the fourth consecutive failure without progress is
                     // rethrown and stored in error.
                     if (nextErrorCount > this.maxRetries) {
                        throw e;
                     }

                     // Sleeps errorCount seconds, capped at five: 0 ms after the first failure,
                     // then 1 s, then 2 s. A cancel interrupts the sleep.
                     Thread.sleep((long)Math.min(errorCount * 1000, 5000));
                     errorCount = nextErrorCount;
                  }
               }
            }
         } else {
            this.loadable.remove();
         }
      } catch (InterruptedException e) {
         // An interrupt restores the interrupt flag and leaves error unset.
         Thread.currentThread().interrupt();
      } catch (Exception e) {
         this.error = e;
      }

      Handler handler = this.handler;
      if (handler != null) {
         handler.obtainMessage(10, this).sendToTarget();
      }
   }
}
