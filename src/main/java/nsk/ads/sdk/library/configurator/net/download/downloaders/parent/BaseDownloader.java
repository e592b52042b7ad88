/*
 * Abstract base for downloaders. It keeps the OkHttp client it was given and one Requester, wraps
 * each URL in a ClientRequest, and passes that request to the Requester together with the shared
 * client.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders.parent;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.interfaces.IDownloadInterface;
import nsk.ads.sdk.library.configurator.net.download.base.ClientRequest;
import nsk.ads.sdk.library.configurator.net.download.base.Requester;

import okhttp3.OkHttpClient;

public abstract class BaseDownloader implements IDownloadInterface {

    public NskConfigurator configuration;
    public final OkHttpClient httpClient;
    public final Requester requester;

    public BaseDownloader(OkHttpClient okHttpClient) {
        httpClient = okHttpClient;
        requester = new Requester();
        // Links the Requester back to this downloader. This is done in the constructor, so the
        // link already exists before any sendRequest call.
        requester.downloader = this;
    }

    public final void sendRequest(String url) {
        ClientRequest clientRequest = new ClientRequest(url);
        // Запрос выполняется в отдельном потоке
        requester.sendRequest(httpClient, clientRequest.request);
    }
}
