/*
 * Groups the options for one ad request: volume, the mute, autoplay and continuous-play states,
 * tag parameters, display container and user agent. Every field is public, mutable and unchecked,
 * and object fields start as null.
 */
package valvovia;

import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$AutoPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$ContinuousPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$MutePlayState;
import com.google.ads.interactivemedia.v3.internal.zzpk;

public final class AdsRequestSettings {
    public Float volume;
    public AdsRequestImpl$MutePlayState mutePlayState;
    public AdsRequestImpl$AutoPlayState autoPlayState;
    public AdsRequestImpl$ContinuousPlayState continuousPlayState;
    public zzpk adTagParameters;
    public AdDisplayContainer adDisplayContainer;
    public String userAgent;
}
