/*
 * Keeps the default retry behavior for load errors except HTTP 4xx responses, which fail at once
 * with no retry.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;

import java.io.IOException;

/**
 * Policy повторных загрузок для ad-пода.
 * <p>
 * HTTP 4xx — мгновенный провал без ретраев, остальные ошибки обрабатываются
 * базовой политикой.
 */
public final class AdPodLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

    /**
     * AdPodsPlayer builds this with 28, which the base policy uses as the minimum retry count for
     * loadables.
     */
    public AdPodLoadErrorPolicy(int loadableRetries) {
        super(loadableRetries);
    }

    @Override
    public final long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        if (exception instanceof InvalidResponseCodeException) {
            int responseCode = ((InvalidResponseCodeException) exception).responseCode;
            if (responseCode >= 400 && responseCode < 500) {
                // This value is the media3 C.TIME_UNSET constant, which the load error handling
                // treats as "do not retry", so the error goes straight to the player.
                return -9223372036854775807L;
            }
        }
        return super.getRetryDelayMsFor(loadErrorInfo);
    }

}
