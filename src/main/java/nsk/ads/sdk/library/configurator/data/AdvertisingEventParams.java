/*
 * Immutable carrier of one ad load's tracking values, set once by the constructor.
 * getDefaultParams builds a fresh fallback instance filled with zeros and empty strings.
 */
package nsk.ads.sdk.library.configurator.data;

/**
 * The parameters of one ad load that its advertising events carry into the tracker URLs. Block
 * id -111 marks a stub load; the default params carry it too.
 */
public final class AdvertisingEventParams {

    private final int vastId;
    private final String vastUrl;
    private final String sessionId;
    private final int spotId;
    private final int sellerId;
    private final int blockId;
    private final String upid;
    private final int blockDuration;
    private final int pstTime;
    private final String traceId;

    public AdvertisingEventParams(int vastId, String vastUrl, String sessionId, int spotId, int sellerId, int blockId,
                                  String upid, int blockDuration, int pstTime, String traceId) {
        this.vastId = vastId;
        this.vastUrl = vastUrl;
        this.sessionId = sessionId;
        this.spotId = spotId;
        this.sellerId = sellerId;
        this.blockId = blockId;
        this.upid = upid;
        this.blockDuration = blockDuration;
        this.pstTime = pstTime;
        this.traceId = traceId;
    }

    public static AdvertisingEventParams getDefaultParams() {
        // Every number is 0 and every string is empty, except blockId, which is -111; each call
        // returns a new instance.
        return new AdvertisingEventParams(0, "", "", 0, 0, -111, "", 0, 0, "");
    }

    public int getVastId() {
        return vastId;
    }

    public String getVastUrl() {
        return vastUrl;
    }

    /**
     * Only the spot id is turned into a string here. The seller and block ids, block duration and
     * pst time stay ints, so callers format those themselves.
     */
    public String getSpotId() {
        return String.valueOf(spotId);
    }

    public int getSellerId() {
        return sellerId;
    }

    public int getBlockId() {
        return blockId;
    }

    public String getUpid() {
        return upid;
    }

    public int getBlockDuration() {
        return blockDuration;
    }

    public int getPstTime() {
        return pstTime;
    }

    public String getTraceId() {
        return traceId;
    }

    @Override
    public String toString() {
        // Unlike the getters, this also prints sessionId, the one field without an accessor.
        return "AdvertisingEventParams{vastId=" + vastId + ", vastUrl='" + vastUrl + '\'' + ", sessionId='" + sessionId
                + '\'' + ", spotId=" + spotId + ", sellerId=" + sellerId + ", blockId=" + blockId + ", upid='" + upid
                + '\'' + ", blockDuration=" + blockDuration + ", pstTime=" + pstTime + ", traceId='" + traceId + '\'' + '}';
    }
}
