/*
 * Checks network connectivity and queues measurement batches for upload on the host's scheduler.
 * uploadBatch turns the target URL string into a URL and serialises the batch to bytes. It then
 * posts a BatchUploadTask carrying the app id, URL, payload, headers and callback. If the URL
 * cannot be parsed, the failure is logged and nothing is posted. Both public methods call
 * checkOnWorkerThread first and cast the service field to MeasurementHost.
 */
package valvovia;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends ServiceComponent {
    public final int variant;

    public BatchUploader(MeasurementService measurementService, int variant) {
        super(measurementService);
        this.variant = variant;
    }

    private final void clearPending() {
    }

    private final void releaseResources() {
    }

    @Override
    public final void onStart() {
        switch (this.variant) {
        }
    }

    public boolean isNetworkAvailable() {
        checkOnWorkerThread();
        // A null ConnectivityManager leaves activeNetworkInfo null, so the method reports no
        // network.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementHost) this.service).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            try {
                // A SecurityException from this call is swallowed and counts as offline.
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void uploadBatch(String appId, UploadTarget target, MeasurementBatch batch, UploadCallback callback) {
        String urlString = target.url;
        MeasurementHost host = (MeasurementHost) this.service;
        checkInitialized();
        checkOnWorkerThread();
        try {
            // The URI constructor and toURL reject bad input with the three exceptions caught
            // below, so a parse failure skips serialising and posting entirely.
            URL url = new URI(urlString).toURL();
            this.owner.ensureReady();
            byte[] payload = batch.toByteArray();
            MeasurementScheduler scheduler = host.scheduler;
            MeasurementHost.ensureInitialized(scheduler);
            Map headers = target.headers;
            // Null headers become an empty map, so the task is not handed a null map.
            scheduler.post(new BatchUploadTask(this, appId, url, payload, headers == null ? Collections.EMPTY_MAP : headers, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            MeasurementLogger logger = host.logger;
            MeasurementHost.ensureInitialized(logger);
            // The app id passes through MeasurementLogger.safeAppId before logging; the raw URL
            // string is logged as given.
            logger.errors.log("Failed to parse URL. Not uploading MeasurementBatch. appId", MeasurementLogger.safeAppId(appId), urlString);
        }
    }
}
