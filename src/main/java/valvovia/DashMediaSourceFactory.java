/*
 * Builds DASH media sources through the shared manifest-loading base, fixing the parser to
 * DashManifestParser. Each setter stores one loader option on the factory and returns it for
 * chaining.
 */
package valvovia;

import androidx.media3.exoplayer.dash.manifest.DashManifestParser;

import java.util.concurrent.Executor;

public final class DashMediaSourceFactory extends ManifestLoaderFactory {

    public DashMediaSourceFactory(DataSourceProvider dataSourceProvider) {
        super(dataSourceProvider, new DashManifestParser());
    }

    @Override
    public final Callback3 createMediaSource(MediaItemRecord mediaItemRecord) {
        // Reads the executor, refresh interval and timeout as they stand at this call, so setters
        // apply only to sources created afterward.
        return new DashSegmentLoader(mediaItemRecord, this.manifestParser, this.dataSourceFactory, this.executor, this.refreshIntervalMs, this.timeoutMs);
    }

    @Override
    public final ManifestLoaderFactory setTimeoutMs(long j) {
        this.timeoutMs = j;
        return this;
    }

    @Override
    public final ManifestLoaderFactory setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    @Override
    public final ManifestLoaderFactory setRefreshIntervalMs(long j) {
        this.refreshIntervalMs = j;
        return this;
    }

}
