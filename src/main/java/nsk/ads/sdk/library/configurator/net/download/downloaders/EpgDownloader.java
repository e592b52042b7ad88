/*
 * Fetches the EPG entry and reads its "categoryId" and "themeId" strings. It publishes them as
 * NskConfigurator.contentCategory and contentTheme before telling the listener through
 * onEpgLoaded. Every error path first records the message with configuration.trackError. A reply
 * that cannot be parsed is routed through onFailure, so the listener hears onUrlFailed rather than
 * onEpgLoaded.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.ConfigCallback;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class EpgDownloader extends BaseDownloader {
    /**
     * The ConfigCallback that receives results. While it is null, only logging and error tracking
     * happen. removeListener clears it.
     */
    public ConfigCallback listener;

    public EpgDownloader(final OkHttpClient client) {
        super(client);
    }

    /**
     * configuration must be set here. HTTP and call errors go to onConfigLoaded,
     * while onFailure goes to onUrlFailed.
     */
    @Override
    public void onUnexpectedResponse(Call call, String errorMsg) {
        configuration.trackError(errorMsg);
        Logger2.debug("Epg call error: " + errorMsg);

        if (listener != null) {
            listener.onConfigLoaded(errorMsg);
        }
    }

    @Override
    public void onFailure(Exception e) {
        configuration.trackError(e.getMessage());
        Logger2.debug("Epg error: " + e.getMessage());

        if (listener != null) {
            listener.onUrlFailed(e.getMessage());
        }
    }

    @Override
    public void onCallFailure(Call call, Exception e) {
        configuration.trackError(e.getMessage());
        Logger2.debug("Epg call error: " + e.getMessage());

        if (listener != null) {
            listener.onConfigLoaded(e.getMessage());
        }
    }

    @Override
    public void onSuccess(String taskResponseBody) {
        EpgData epgData = null;

        try {
            JSONObject json = new JSONObject(taskResponseBody);

            // getString throws when either field is absent, so both ids are required for the
            // static fields to change.
            String contentCategory = json.getString("categoryId");
            String contentTheme = json.getString("themeId");

            epgData = new EpgData(contentCategory, contentTheme);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info("Epg parser error: " + e.getMessage());
            // Reusing onFailure both tracks the parse error and calls onUrlFailed. The return
            // keeps the null epgData from being read below.
            onFailure(e);
            return;
        }
        Logger2.debug("Epg response parsed: " + epgData);
        Logger2.info("### EPG data updated! time = " + System.currentTimeMillis());
        // The static fields are written before onEpgLoaded, so the listener already sees the new
        // category and theme.
        NskConfigurator.contentCategory = epgData.getContentCategory();
        NskConfigurator.contentTheme = epgData.getContentTheme();

        if (listener != null) {
            listener.onEpgLoaded(epgData);
        }
    }

    /**
     * Clears the listener only when the given callback is the registered one, compared by
     * reference. Any other registered listener is kept.
     */
    public void removeListener(ConfigCallback callback) {
        if (this.listener == callback) {
            Logger2.debug("Epg Interface removed");
            this.listener = null;
        }
    }
}
