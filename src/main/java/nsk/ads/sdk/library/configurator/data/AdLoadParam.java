/*
 * Immutable holder for one ad request: the constructor takes all fifteen values once, and the
 * getters hand most of them back. The values that go into URLs (spot, seller, ad system sequence,
 * pst, duration) come out as decimal strings through String.valueOf, while vastId and vastBlockId
 * stay ints.
 */
package nsk.ads.sdk.library.configurator.data;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * One ad request: the VAST tag and its ids, the slot it fills, its load timeout and the values
 * the ad-request tracker puts into its URL. Block id -111 marks a stub load.
 */
public final class AdLoadParam {

    private final int vastId;
    private final String vastUrl;
    private final String vastBlockUid;
    private final int vastBlockId;
    private final AdType adType;
    private final int spotId;
    private final int sellerId;
    private final int adSystemSeq;
    private final String upidFromTag;
    private final String contentCategory;
    private final String contentTheme;
    private final int pst;
    private final int duration;
    private final long timeoutMs;
    private final String traceId;

    public AdLoadParam(int vastId, String vastUrl, String vastBlockUid, int vastBlockId, AdType adType, int spotId,
                       int sellerId, int adSystemSeq, String upidFromTag, String contentCategory, String contentTheme,
                       int pst, int duration, long timeoutMs, String traceId) {
        this.vastId = vastId;
        this.vastUrl = vastUrl;
        this.vastBlockUid = vastBlockUid;
        this.vastBlockId = vastBlockId;
        this.adType = adType;
        this.spotId = spotId;
        this.sellerId = sellerId;
        this.adSystemSeq = adSystemSeq;
        this.upidFromTag = upidFromTag;
        this.contentCategory = contentCategory;
        this.contentTheme = contentTheme;
        this.pst = pst;
        this.duration = duration;
        this.timeoutMs = timeoutMs;
        this.traceId = traceId;
    }

    public int getVastId() {
        return vastId;
    }

    public String getVastUrl() {
        return vastUrl;
    }

    public String getVastBlockUid() {
        return vastBlockUid;
    }

    public int getVastBlockId() {
        return vastBlockId;
    }

    /**
     * The spot type is the enum's own string, so PRE_ROLL gives "preroll"; adType must not be
     * null, because this dereferences it.
     */
    public String getSpotType() {
        return adType.getAdType();
    }

    /**
     * A spotId of 42 becomes "42", and a negative id keeps its minus sign.
     */
    public String getSpotId() {
        return String.valueOf(spotId);
    }

    public String getSellerId() {
        return String.valueOf(sellerId);
    }

    public String getAdSystemSeq() {
        return String.valueOf(adSystemSeq);
    }

    public String getUpidFromTag() {
        return upidFromTag;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getContentTheme() {
        return contentTheme;
    }

    /**
     * A pst of 0 becomes "0", not an empty string, so the URL always gets a number.
     */
    public String getPstStr() {
        return String.valueOf(pst);
    }

    /**
     * Like pst, a duration of 0 goes out as "0".
     */
    public String getDurationStr() {
        return String.valueOf(duration);
    }

    public String getTraceId() {
        return traceId;
    }

    @Override
    public String toString() {
        // Prints only the ids, URL, slot and trace; the block uid, upid, content category and
        // theme, pst, duration and timeout are left out of the log text.
        return "AdLoadParam{vastId=" + vastId + ", vastUrl='" + vastUrl + '\'' + ", vastBlockId=" + vastBlockId
                + ", adType=" + adType + ", spotId=" + spotId + ", sellerId=" + sellerId + ", adSystemSeq=" + adSystemSeq
                + ", traceId='" + traceId + '\'' + '}';
    }
}
