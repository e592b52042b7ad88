/*
 * Wraps an emoji metadata load callback so the delegate is told first about success or failure and
 * the executor is then shut down.
 */
package valvovia;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnLoadCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnLoadCallback(EmojiCompat.MetadataRepoLoaderCallback resumeContinuation, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = resumeContinuation;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable th) {
        try {
            this.delegate.onFailed(th);
        } finally {
            // The finally block shuts the executor down even when the delegate throws; shutdown
            // lets queued tasks finish but accepts no new ones.
            this.executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo holder) {
        try {
            this.delegate.onLoaded(holder);
        } finally {
            this.executor.shutdown();
        }
    }
}
