/*
 * Mutable holder pairing a MediaDownloader with its current job, callback and cancelled flag; only
 * the downloader is set at construction.
 */
package valvovia;

import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.MediaDownloader;

public final class DownloadState2
{
    public DownloadCallback callback;
    public DownloadJob job;
    public boolean cancelled;
    public final MediaDownloader downloader;
    
    public DownloadState2(final MediaDownloader downloader) {
        this.downloader = downloader;
    }
}
