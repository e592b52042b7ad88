/*
 * Builds a WorkManager worker for one of three kinds, fixed by the integer given at construction.
 * Each worker's dependencies come from the shared singleton component's providers. Kind 0 gives
 * the analytics worker and kind 1 the download-state worker. Every other value gives the
 * download-sync worker. The providers are queried on every create call.
 */
package valvovia;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belroro.amedia_analytics.impl.AnalyticsWorker;
import com.belroro.workers.DownloadStateWorker;
import com.belroro.workers.SyncDownloadsWorker;

public final class AppWorkerFactory implements ChildWorkerFactory {
    /**
     * Chooses the worker in create: 0 and 1 are matched explicitly, and anything else takes the
     * sync branch.
     */
    public final int kind;
    public final ProviderFactory appComponent;

    public AppWorkerFactory(ProviderFactory providerFactory, int i) {
        this.kind = i;
        this.appComponent = providerFactory;
    }

    @Override
    public final BaseWorker create(Context context, WorkerParameters workerParameters) {
        int i = this.kind;
        ProviderFactory providerFactory = this.appComponent;
        // The default branch catches every value other than 0 and 1, so a kind of 2 or 7 both
        // yield a SyncDownloadsWorker rather than an error.
        switch (i) {
            case 0: {
                SingletonComponent component = providerFactory.component;
                return new AnalyticsWorker(context, workerParameters, (AnalyticsTracker) component.analyticsTrackerProvider.get(), (AnalyticsQueue) component.analyticsQueueProvider.get(), (ConnectivityMonitor) component.connectivityMonitorProvider.get());
            }
            case 1: {
                SingletonComponent component = providerFactory.component;
                return new DownloadStateWorker(context, workerParameters, (DownloadRepository) component.downloadRepositoryProvider.get(), (ConnectivityMonitor) component.connectivityMonitorProvider.get(), (DownloadStorage) component.downloadStorageProvider.get(), (DownloadNotifier) component.downloadNotifierProvider.get(), (UserAccountManager) component.accountManagerProvider.get());
            }
            default: {
                SingletonComponent component = providerFactory.component;
                return new SyncDownloadsWorker(context, workerParameters, (DownloadSyncRepository) component.downloadSyncRepositoryProvider.get(), (DownloadRepository) component.downloadRepositoryProvider.get(), (UserAccountManager) component.accountManagerProvider.get());
            }
        }
    }
}
