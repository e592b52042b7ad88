/*
 * Carries several unrelated behaviours in one class, each tied to a value of b and a payload in
 * c_2. They are: building a header string from a map plus sample rate and rand, parsing size and
 * duration strings, driving an ad pod player, scanning manifests once before a check, choosing a
 * configuration downloader over one OkHttpClient, handling OkHttp callbacks, and reading nested
 * JSON. Each method casts c_2 to the type it needs, so a method called on an instance built for
 * another behaviour can throw ClassCastException. Constructors set b to 11 and 12 for the client
 * chain and 7 for JSON state, and the factories use 0 and 2.
 */
package io.sentry;

import androidx.media3.ui.PlayerView;

import com.belroro.R;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzd;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.libsettings.net.NetworkTimeoutsSdk;

import valvovia.AdErrorProvider;
import valvovia.AdMediaItem;
import valvovia.AdPlayer;
import valvovia.AdPlayerCallback;
import valvovia.AdProgress;
import valvovia.HeldValue;
import valvovia.LogMessages;
import valvovia.MediaItems;
import valvovia.ResponseErrors;
import valvovia.StringBuilders;
import valvovia.VideoPlayer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class e implements y1, AdErrorProvider, AdPlayer, Callback {

    // Selects which of the merged behaviours this instance carries.
    public final int b;
    // Payload whose type depends on b.
    public Object c_2;

    /**
     * Builds the OkHttpClient with connect, write and read timeouts, each paired with its own time
     * unit from networkTimeoutsSdk. It then stores a nested instance with b 12 whose c_2 is that
     * client, which is where i() reads it.
     */
    public e(NetworkTimeoutsSdk networkTimeoutsSdk) {
        this.b = 11;
        // Any NoSuchAlgorithmException, KeyManagementException or NullPointerException while
        // setting up the TLS context is only printed. Construction goes on and the client is built
        // either way.
        TrustManager[] trustManagers = {new nsk.ads.sdk.library.configurator.net.download.base.SdkTrustManager(0)};
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException | NullPointerException ex) {
            ex.printStackTrace();
        }
        nsk.ads.sdk.library.configurator.net.download.base.HttpClientHolder holder = new nsk.ads.sdk.library.configurator.net.download.base.HttpClientHolder();
        holder.client = holder.builder.connectTimeout(networkTimeoutsSdk.getConnectTimeout(), networkTimeoutsSdk.getTimeUnitConnect()).writeTimeout(networkTimeoutsSdk.getWriteTimeout(), networkTimeoutsSdk.getTimeUnitWrite()).readTimeout(networkTimeoutsSdk.getReadTimeout(), networkTimeoutsSdk.getTimeUnitRead()).build();
        this.c_2 = new e(holder);
    }

    /**
     * Sets only b, so c_2 stays null until something assigns it.
     */
    public e(int i, boolean z) {
        this.b = i;
    }

    public e(nsk.ads.sdk.library.configurator.net.download.base.HttpClientHolder holder) {
        this.b = 12;
        this.c_2 = holder.client;
    }

    /**
     * Stores the payload as given. j uses this with b 0 and a String, and o uses it with b 2 and a
     * map.
     */
    public e(int i, Object obj) {
        this.b = i;
        this.c_2 = obj;
    }

    /**
     * Only b 7 gets a payload: a fresh state object that p() reads and updates. Every other value
     * leaves c_2 null.
     */
    public e(int i) {
        this.b = i;
        switch (i) {
            case 7:
                this.c_2 = new io.sentry.util.network.d();
                return;
            default:
                this.c_2 = null;
                return;
        }
    }

    /**
     * Returns the payload cast to HeldValue, so a null payload comes back as null.
     */
    public static HeldValue h(e instance) {
        return (HeldValue) instance.c_2;
    }

    /**
     * Starts from the string in field e of the object that d.a returns for the list (the list may
     * be null). It then appends key=value pairs for every map key plus the two sample keys, in
     * sorted order, with both parts URL-encoded. It returns null when nothing was produced,
     * otherwise an instance with b 0 whose string n() returns.
     */
    public static e j(d baggage, List list) {
        LevelLogger logger = baggage.h;
        String existing = d.a(logger, list != null ? io.sentry.util.q.c(list) : null, true).e;
        ConcurrentHashMap values = baggage.a;
        LevelLogger errorLogger = baggage.h;
        StringBuilder header = new StringBuilder();
        String separator = "";
        int memberCount = 0;
        // Existing members count as commas plus one, so "a=1,b=2" counts 2 toward the 64-member
        // cap. The separator becomes a comma so the first new pair is joined to them.
        if (existing != null && !existing.isEmpty()) {
            header.append(existing);
            Charset charset = io.sentry.util.q.a;
            int commas = 0;
            for (int index = 0; index < existing.length(); index++) {
                if (existing.charAt(index) == ',') {
                    commas++;
                }
            }
            memberCount = commas + 1;
            separator = ",";
        }
        // Keys are copied into a sorted set between lock.m() and lock.close(). If the copy throws,
        // close still runs, any error from it is added as suppressed, and the original is
        // rethrown.
        io.sentry.util.a lock = baggage.b_4;
        lock.m();
        TreeSet treeSet = new TreeSet();
        try {
            treeSet.addAll(Collections.list(values.keys()));
        } catch (Throwable error) {
            try {
                lock.close();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        lock.close();
        // Both sample keys are always tried, but their values come from baggage.c and baggage.d
        // through d.c rather than from the map. A null value for any key skips it without logging.
        treeSet.add("sentry-sample_rate");
        treeSet.add("sentry-sample_rand");
        Iterator iterator = treeSet.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = "sentry-sample_rate".equals(key) ? d.c(baggage.c) : "sentry-sample_rand".equals(key) ? d.c(baggage.d) : (String) values.get(key);
            if (value != null) {
                // Once 64 members are present, each further key is logged and skipped. The loop
                // keeps running, so every remaining key hits the same check.
                if (memberCount >= 64) {
                    errorLogger.log(g6.ERROR, "Not adding baggage value %s as the total number of list members would exceed the maximum of %s.", key, 64);
                } else {
                    try {
                        // URLEncoder turns spaces into '+', which replaceAll rewrites as %20. For
                        // example, key "a b" becomes "a%20b".
                        String encodedKey = URLEncoder.encode(key, "UTF-8").replaceAll("\\+", "%20");
                        String entry = separator + encodedKey + "=" + URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20");
                        // The length check includes the separator. With 8190 characters already
                        // built, ",k=v" makes 8194 and is skipped, but a later shorter pair may
                        // still fit.
                        if (header.length() + entry.length() > 8192) {
                            errorLogger.log(g6.ERROR, "Not adding baggage value %s as the total header value length would exceed the maximum of %s.", key, 8192);
                        } else {
                            memberCount++;
                            header.append(entry);
                            separator = ",";
                        }
                    } catch (Throwable error) {
                        // An encoding failure is logged with the key and value, and only that pair
                        // is dropped.
                        errorLogger.log(g6.ERROR, error, "Unable to encode baggage key value pair (key=%s,value=%s).", key, value);
                    }
                }
            }
        }
        String result = header.toString();
        // The result is empty only when there was no existing string and no pair was appended.
        if (result.isEmpty()) {
            return null;
        }
        return new e(0, result);
    }

    /**
     * Creates a b 2 instance with a map sized to the argument count. Every non-null entry is put
     * under the same key "timber.tag", so each put replaces the last. The map ends with at most
     * one entry: the last non-null argument.
     */
    public static e o(b5... entries) {
        e instance = new e(2, new ConcurrentHashMap(entries.length));
        for (b5 entry : entries) {
            if (entry != null) {
                ((ConcurrentHashMap) instance.c_2).put("timber.tag", entry);
            }
        }
        return instance;
    }

    /**
     * Parses a size with a GB, MB or KB suffix (multiples of 1024) or a bare B. Two-letter
     * suffixes are tested first because they also end in B. For example, " 2KB " returns 2048,
     * "10B" returns 10, and "2.5MB" or an unknown suffix returns null. Null text throws
     * NullPointerException at trim.
     */
    public static Long q(String text) {
        long multiplier;
        String trimmed = text.trim();
        try {
            if (trimmed.endsWith("GB")) {
                multiplier = 1073741824;
            } else if (trimmed.endsWith("MB")) {
                multiplier = 1048576;
            } else if (trimmed.endsWith("KB")) {
                multiplier = 1024;
            } else if (trimmed.endsWith("B")) {
                return Long.parseLong(trimmed.substring(0, trimmed.length() - 1));
            } else {
                return null;
            }
            return Long.parseLong(trimmed.substring(0, trimmed.length() - 2)) * multiplier;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Converts a duration to milliseconds: "0" alone gives 0, ms is kept, ns is divided by
     * 1,000,000, us by 1,000, and a bare s is multiplied by 1,000. The ms, ns and us tests must
     * precede the s test because all three end in s. For example, "1500us" gives 1.5 and "2s"
     * gives 2000.0, while an unmatched or unparsable value gives null.
     */
    public static Double r(String text) {
        String trimmed = text.trim();
        try {
            if (trimmed.equals("0")) {
                return Double.valueOf(0.0d);
            }
            if (trimmed.endsWith("ms")) {
                return Double.valueOf(Double.parseDouble(trimmed.substring(0, trimmed.length() - 2)));
            }
            if (trimmed.endsWith("ns")) {
                return Double.valueOf(Double.parseDouble(trimmed.substring(0, trimmed.length() - 2)) / 1000000.0d);
            }
            if (trimmed.endsWith("us")) {
                return Double.valueOf(Double.parseDouble(trimmed.substring(0, trimmed.length() - 2)) / 1000.0d);
            }
            if (trimmed.endsWith("s")) {
                return Double.valueOf(Double.parseDouble(trimmed.substring(0, trimmed.length() - 1)) * 1000.0d);
            }
            return null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Stops the ad by halting progress updates and pausing the player without detaching it. It
     * clears the displayed and resumed flags, so the next b() call treats the ad as newly shown
     * and resets its reported flags. A set listener gets onStop with the slot.
     */
    @Override
    public void a(AdMediaItem adMediaItem) {
        String url = adMediaItem.url;
        nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer adPods = (nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2;
        String slot = adPods.slot;
        nsk.ads.sdk.library.configurator.utils.LogUtils.log("### AdPodsExoPlayer stopAd() " + url + ", " + slot);
        adPods.stopProgressUpdates();
        VideoPlayer videoPlayer = adPods.player;
        videoPlayer.setPlayWhenReady(false);
        adPods.adCurrentlyDisplayed = false;
        adPods.resumed = false;
        nsk.ads.sdk.library.adsmanagment.data.vast.VastEventListener listener = adPods.listener;
        if (listener != null) {
            listener.onStop(slot);
        }
    }

    /**
     * Plays the given ad and records it as currentAd. When the ad is in adMediaItems at an index
     * other than the player's current one, it seeks there first, which depends on c() keeping both
     * lists at matching indexes. After notifying the listener it starts playback.
     */
    @Override
    public void b(AdMediaItem adMediaItem) {
        StringBuilder message = new StringBuilder("### AdPodsExoPlayer playAd() ");
        message.append(adMediaItem.url);
        message.append(", adCurrentlyDisplayed=");
        nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer adPods = (nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2;
        PlayerView playerView = adPods.playerView;
        VideoPlayer videoPlayer = adPods.player;
        message.append(adPods.adCurrentlyDisplayed);
        message.append(", ");
        String slot = adPods.slot;
        LogMessages.appendAndLog(message, slot);
        adPods.currentAd = adMediaItem;
        ArrayList adMediaItems = adPods.adMediaItems;
        int indexOf = adMediaItems.indexOf(adMediaItem);
        if (indexOf >= 0 && indexOf != videoPlayer.getCurrentMediaItemIndex()) {
            nsk.ads.sdk.library.configurator.utils.LogUtils.log(StringBuilders.withNumber(indexOf, "### AdPodsExoPlayer playAd() position mismatch: seeking to index ", " (current=").append(videoPlayer.getCurrentMediaItemIndex()).append(")").toString());
            videoPlayer.seekTo(indexOf, 0L);
        }
        nsk.ads.sdk.library.adsmanagment.data.vast.VastEventListener listener = adPods.listener;
        if (listener != null) {
            listener.onPlay(slot);
        }
        // The old flag decides the path. A call while an ad is already shown counts as a resume.
        // Otherwise the start and pause reported flags are cleared so they can fire again for this
        // ad.
        boolean wasDisplayed = adPods.adCurrentlyDisplayed;
        if (wasDisplayed) {
            adPods.resumed = true;
        } else {
            adPods.adCurrentlyDisplayed = true;
            adPods.startReported = false;
            adPods.pauseReported = false;
        }
        // On a resume, a player that was detached from the view is attached again before playback
        // starts.
        if (wasDisplayed && playerView.getPlayer() == null) {
            playerView.setPlayer(videoPlayer);
        }
        videoPlayer.setPlayWhenReady(true);
    }

    /**
     * Queues an ad by adding it to adMediaItems and its URL to the player, so both lists grow
     * together. The first item prepares the player. A later item seeks to the new last index and
     * prepares again when the playback state is 1, or only seeks when it is 4. Other states get
     * neither call.
     */
    @Override
    public void c(AdMediaItem adMediaItem, zzd adPodInfo) {
        StringBuilder message = new StringBuilder("### AdPodsExoPlayer loadAd() ad ");
        message.append(adPodInfo.adPosition);
        message.append("/");
        message.append(adPodInfo.totalAds);
        message.append(" podMaxDur=");
        message.append(adPodInfo.maxDuration);
        message.append("s url=");
        String url = adMediaItem.url;
        message.append(url);
        message.append(", ");
        nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer adPods = (nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2;
        String slot = adPods.slot;
        LogMessages.appendAndLog(message, slot);
        adPods.trackedAd = null;
        adPods.trackedIndex = -1;
        ArrayList adMediaItems = adPods.adMediaItems;
        adMediaItems.add(adMediaItem);
        VideoPlayer videoPlayer = adPods.player;
        videoPlayer.addMediaItem(MediaItems.fromUrl(url));
        int playbackState = videoPlayer.getPlaybackState();
        if (adMediaItems.size() == 1) {
            videoPlayer.prepare();
        } else if (playbackState == 1) {
            videoPlayer.seekTo(adMediaItems.size() - 1, 0L);
            videoPlayer.prepare();
        } else if (playbackState == 4) {
            videoPlayer.seekTo(adMediaItems.size() - 1, 0L);
        }
        nsk.ads.sdk.library.adsmanagment.data.vast.VastEventListener listener = adPods.listener;
        if (listener != null) {
            listener.onLoad(slot, url, adPodInfo.maxDuration);
            nsk.ads.sdk.library.adsmanagment.data.vast.VastEventListener currentListener = adPods.listener;
            nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAdsManager manager = (nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAdsManager) currentListener;
            // The listener is cast to BaseAdsManager after onLoad, so a listener of another type
            // throws ClassCastException here. setFirstAd gets true only when the slot equals the
            // R.string.first resource.
            manager.setFirstAd(slot != null && slot.equals(adPods.context.getString(R.string.first)));
        }
    }

    /**
     * Removes the callback from the list that f() sends pause messages to; g() is the matching
     * add.
     */
    @Override
    public void d(AdPlayerCallback callback) {
        ((nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2).callbacks.remove(callback);
    }

    /**
     * On first use, creates the shared io.sentry.internal.a instance, checking c again after m()
     * so a creation made in between is not repeated. Then, once per instance, it reads every
     * META-INF/MANIFEST.MF visible to the system class loader and passes package names and
     * versions to e6.d(). Finally it returns e6.d().c applied to the fatal logger of the
     * SentryAndroidOptions in c_2.
     */
    @Override
    public boolean e() {
        if (io.sentry.internal.a.c == null) {
            io.sentry.util.a staticLock = io.sentry.internal.a.d;
            staticLock.m();
            try {
                if (io.sentry.internal.a.c == null) {
                    io.sentry.internal.a.c = new io.sentry.internal.a();
                }
            } catch (Throwable error) {
                try {
                    staticLock.close();
                } catch (Throwable suppressed) {
                    error.addSuppressed(suppressed);
                }
                throw error;
            }
            staticLock.close();
        }
        io.sentry.internal.a manifestLoader = io.sentry.internal.a.c;
        // Flag a is checked again after lock.m(). It is set after the scan whether the scan
        // finished, failed listing resources with IOException, or threw something else, which is
        // rethrown. So the scan never runs twice on one instance.
        if (!manifestLoader.a) {
            try {
                io.sentry.util.a lock = manifestLoader.b;
                lock.m();
                try {
                    if (!manifestLoader.a) {
                        Enumeration<URL> resources = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
                        while (resources.hasMoreElements()) {
                            // Each manifest has its own try, so an unreadable or malformed file is
                            // skipped and the rest are still read. The stream is closed even when
                            // parsing throws.
                            try {
                                InputStream manifestStream = resources.nextElement().openStream();
                                Attributes mainAttributes;
                                try {
                                    mainAttributes = new Manifest(manifestStream).getMainAttributes();
                                } finally {
                                    manifestStream.close();
                                }
                                if (mainAttributes != null) {
                                    String otelSdkName = mainAttributes.getValue("Sentry-Opentelemetry-SDK-Name");
                                    String implementationVersion = mainAttributes.getValue("Implementation-Version");
                                    String sdkName = mainAttributes.getValue("Sentry-SDK-Name");
                                    String packageName = mainAttributes.getValue("Sentry-SDK-Package-Name");
                                    // OpenTelemetry entries need both the SDK name and
                                    // Implementation-Version. Each version attribute present adds
                                    // a package and a name, and the two agentless SDK names add
                                    // their own names.
                                    if (otelSdkName != null && implementationVersion != null) {
                                        String otelVersion = mainAttributes.getValue("Sentry-Opentelemetry-Version-Name");
                                        if (otelVersion != null) {
                                            e6.d().b("maven:io.opentelemetry:opentelemetry-sdk", otelVersion);
                                            e6.d().a("OpenTelemetry");
                                        }
                                        String agentVersion = mainAttributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name");
                                        if (agentVersion != null) {
                                            e6.d().b("maven:io.opentelemetry.javaagent:opentelemetry-javaagent", agentVersion);
                                            e6.d().a("OpenTelemetry-Agent");
                                        }
                                        if (otelSdkName.equals("sentry.java.opentelemetry.agentless")) {
                                            e6.d().a("OpenTelemetry-Agentless");
                                        }
                                        if (otelSdkName.equals("sentry.java.opentelemetry.agentless-spring")) {
                                            e6.d().a("OpenTelemetry-Agentless-Spring");
                                        }
                                    }
                                    // A package is recorded only when name, version and package
                                    // name are all present and the name starts with sentry.java.
                                    if (!(sdkName == null || implementationVersion == null || packageName == null || !sdkName.startsWith("sentry.java"))) {
                                        e6.d().b(packageName, implementationVersion);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Throwable error) {
                    try {
                        lock.close();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
                lock.close();
            } catch (IOException ignored) {
            } catch (Throwable error) {
                manifestLoader.a = true;
                throw error;
            }
            manifestLoader.a = true;
        }
        return e6.d().c(((SentryAndroidOptions) this.c_2).getFatalLogger());
    }

    /**
     * Pauses the ad: progress updates stop, the player pauses, the listener hears onPause, and
     * each callback with enabled set receives a pause message with the item.
     */
    @Override
    public void f(AdMediaItem adMediaItem) {
        StringBuilder message = new StringBuilder("### AdPodsExoPlayer pauseAd() ");
        message.append(adMediaItem.url);
        message.append(", ");
        nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer adPods = (nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2;
        ArrayList callbacks = adPods.callbacks;
        String slot = adPods.slot;
        LogMessages.appendAndLog(message, slot);
        // pauseReported is set on the first pause while a displayed ad is known. b() clears it
        // only for a newly shown ad, so this block runs at most once per shown ad.
        if (!adPods.pauseReported && adPods.adCurrentlyDisplayed && adPods.currentAd != null) {
            adPods.pauseReported = true;
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((AdPlayerCallback) iterator.next()).getClass();
            }
        }
        adPods.stopProgressUpdates();
        adPods.player.setPlayWhenReady(false);
        nsk.ads.sdk.library.adsmanagment.data.vast.VastEventListener listener = adPods.listener;
        if (listener != null) {
            listener.onPause(slot);
        }
        Iterator callbackIterator = callbacks.iterator();
        while (callbackIterator.hasNext()) {
            AdPlayerCallback callback = (AdPlayerCallback) callbackIterator.next();
            if (callback.enabled) {
                callback.send(JavaScriptMessage$MsgType.pause, adMediaItem, null);
            }
        }
    }

    @Override
    public void g(AdPlayerCallback callback) {
        ((nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2).callbacks.add(callback);
    }

    /**
     * Returns the payload as an AdError, or null when none was stored.
     */
    @Override
    public AdError getError() {
        return (AdError) this.c_2;
    }

    /**
     * Picks a downloader class for the configuration type. Each one is built on the same
     * OkHttpClient held by the nested b 12 instance that the b 11 constructor stores. Unlisted
     * types get GenericDownloader, and a null type throws NullPointerException at the switch.
     */
    public nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader i(nsk.ads.sdk.library.configurator.net.enums.ConfigurationType configurationType) {
        OkHttpClient okHttpClient = (OkHttpClient) ((e) this.c_2).c_2;
        switch (configurationType) {
            case ADS_CONFIGURATION:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.AdsConfigurationDownloader(okHttpClient);
            case STUB_CONFIGURATION:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.StubConfigurationDownloader(okHttpClient);
            case TRACKER_CONFIGURATION:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.TrackerConfigurationDownloader(okHttpClient);
            case DMP_CONFIGURATION:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.DmpConfigurationDownloader(okHttpClient);
            case EPG_CONFIGURATION:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.EpgConfigurationDownloader(okHttpClient);
            case PBD_CONFIGURATION:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.PbdConfigurationDownloader(okHttpClient);
            case DURATION_DOWNLOADER:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.DurationDownloader(okHttpClient);
            default:
                return new nsk.ads.sdk.library.configurator.net.download.downloaders.GenericDownloader(okHttpClient);
        }
    }

    /**
     * Reports progress only when the player has a positive duration and an ad is displayed;
     * otherwise it returns NOT_READY. For example, duration 30000 at position 12000 gives
     * AdProgress(12000, 30000).
     */
    public AdProgress k() {
        nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer adPods = (nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2;
        VideoPlayer videoPlayer = adPods.player;
        long duration = videoPlayer.getDuration();
        if (duration <= 0 || !adPods.adCurrentlyDisplayed) {
            return AdProgress.NOT_READY;
        }
        return new AdProgress(videoPlayer.getCurrentPosition(), duration);
    }

    /**
     * Returns the map that o() filled.
     */
    public Map l() {
        return (ConcurrentHashMap) this.c_2;
    }

    /**
     * Creates the object on first call when c_2 is null, then returns the same one each time.
     */
    public io.sentry.protocol.c m() {
        if (((io.sentry.protocol.c) this.c_2) == null) {
            this.c_2 = new io.sentry.protocol.c();
        }
        return (io.sentry.protocol.c) this.c_2;
    }

    /**
     * Returns the header string that j() stored.
     */
    public String n() {
        return (String) this.c_2;
    }

    /**
     * For b 10, the error goes to h of the object in c_2. Any other b treats c_2 as an instance
     * whose own c_2 is a BaseDownloader and reports the error through onNetworkError.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        switch (this.b) {
            case 10:
                nsk.ads.sdk.library.configurator.utils.LogUtils.log(">>> Network error fetching VAST XML async: " + iOException.getMessage());
                ((io.sentry.internal.debugmeta.c) this.c_2).h(iOException);
                return;
            default:
                ((nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader) ((e) this.c_2).c_2).onNetworkError(iOException);
                return;
        }
    }

    /**
     * For b 10, a successful response with a body passes its text and the object's b_4, as
     * AdLoadParam, to the VastLoader in the object's c_2. A missing body, a non-success code or
     * any exception goes to h as an exception. The finally block closes the response on each path.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.b) {
            case 10:
                io.sentry.internal.debugmeta.c loadRequest = (io.sentry.internal.debugmeta.c) this.c_2;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body != null ? body.string() : null;
                        if (string != null) {
                            ((nsk.ads.sdk.library.adsmanagment.loader.VastLoader) loadRequest.c_2).onVastXml(string, (AdLoadParam) loadRequest.b_4);
                        } else {
                            nsk.ads.sdk.library.configurator.utils.LogUtils.log(">>> Error fetching VAST XML async: Response body was null");
                            loadRequest.h(new IOException("Response body was null"));
                        }
                    } else {
                        nsk.ads.sdk.library.configurator.utils.LogUtils.log(">>> Error fetching VAST XML async: " + response.code() + " " + response.message());
                        loadRequest.h(new IOException("Request failed with code " + response.code() + ": " + response.message()));
                    }
                } catch (Exception ex) {
                    nsk.ads.sdk.library.configurator.utils.LogUtils.log(">>> Error processing VAST XML response async: " + ex.getMessage());
                    loadRequest.h(ex);
                } finally {
                    response.close();
                }
                return;
            default:
                // The default path closes the response on each branch itself. A successful body
                // goes to onResponseBody. A null body or a throw while reading or handling it
                // reaches onParseError. A non-success code goes to onUnexpectedResponse first.
                e downloaderHolder = (e) this.c_2;
                if (response.isSuccessful()) {
                    try {
                        String bodyString = response.body().string();
                        ((nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader) downloaderHolder.c_2).onResponseBody(bodyString);
                        response.close();
                        return;
                    } catch (Exception ex) {
                        response.close();
                        ((nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader) downloaderHolder.c_2).onParseError(call, ex);
                        return;
                    }
                }
                ((nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader) downloaderHolder.c_2).onUnexpectedResponse(call, "Unexpected code " + response);
                response.close();
                ResponseErrors.unexpected(response, "Unexpected code ");
                return;
        }
    }

    /**
     * Reads one JSON value recursively. Objects become LinkedHashMaps in reading order and arrays
     * become ArrayLists. Numbers are always Double, strings and booleans come back as is, and JSON
     * null gives null. The state object in c_2 is shared by every level, and nothing here clears
     * it. Once b is set, every later call on this instance returns null at once.
     */
    public Serializable p(io.sentry.vendor.gson.stream.a reader, int depth) {
        io.sentry.util.network.d state = (io.sentry.util.network.d) this.c_2;
        if (state.b) {
            return null;
        }
        // With depth starting at 0, a value nested 100 levels down is returned as null without
        // being consumed, and a records that the limit was hit.
        if (depth >= 100) {
            state.a = true;
            return null;
        }
        try {
            LinkedHashMap map;
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    map = new LinkedHashMap<>();
                    try {
                        reader.beginObject();
                        while (reader.hasNext() && !state.b) {
                            map.put(reader.nextName(), p(reader, depth + 1));
                        }
                        reader.endObject();
                        return map;
                    } catch (Exception ex) {
                        // A failing object breaks out and returns the entries read so far, just as
                        // a failing array returns its partial list. Both set b so that every
                        // enclosing level stops too.
                        state.b = true;
                        break;
                    }
                case BEGIN_ARRAY:
                    {
                        ArrayList list = new ArrayList<>();
                        try {
                            reader.beginArray();
                            while (reader.hasNext() && !state.b) {
                                list.add(p(reader, depth + 1));
                            }
                            reader.endArray();
                            return list;
                        } catch (Exception ex) {
                            state.b = true;
                            return list;
                        }
                    }
                case STRING:
                    return reader.nextString();
                case NUMBER:
                    return Double.valueOf(reader.nextDouble());
                case BOOLEAN:
                    return Boolean.valueOf(reader.s());
                case NULL:
                    reader.v();
                    return null;
                default:
                    state.b = true;
                    return null;
            }
            return map;
        } catch (Exception ex) {
            state.b = true;
            return null;
        }
    }

    /**
     * Only stops progress updates and logs the slot. The player itself is left as it is.
     */
    @Override
    public void release() {
        nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer adPods = (nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsExoPlayer) this.c_2;
        StringBuilder message = new StringBuilder("### AdPodsExoPlayer VideoAdPlayer.release(), ");
        message.append(adPods.slot);
        nsk.ads.sdk.library.configurator.utils.LogUtils.log(message.toString());
        adPods.stopProgressUpdates();
    }
}
