package nsk.ads.sdk.library.configurator.net.download.base;

import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;

/**
 * Holds the downloader that RequesterCallback reports to. While it is null, results are dropped.
 */
public class Requester {
	public BaseDownloader downloader;
}
