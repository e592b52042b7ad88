package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;

import io.sentry.r2;

import java.io.IOException;

import valvovia.EmptyMarker7;

/**
 * Policy повторных загрузок для ad-пода.
 * <p>
 * HTTP 4xx — мгновенный провал без ретраев, остальные ошибки обрабатываются
 * базовой политикой.
 */
public final class AdPodLoadErrorPolicy extends EmptyMarker7 {

    public AdPodLoadErrorPolicy(int loadableRetries) {
        super(loadableRetries);
    }

    @Override
    public final long getRetryDelayMs(r2 loadErrorInfo) {
        // The cast assumes the error info's d field always holds an IOException; any other type
        // would throw ClassCastException here.
        IOException exception = (IOException) loadErrorInfo.d;
        if (exception instanceof HttpDataSource$InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource$InvalidResponseCodeException) exception).e;
            if (responseCode >= 400 && responseCode < 500) {
                // This is Long.MIN_VALUE + 1, the media3 TIME_UNSET value, which means no retry: a
                // 4xx response fails the load at once, whatever the retry count.
                return -9223372036854775807L;
            }
        }
        return super.getRetryDelayMs(loadErrorInfo);
    }

}
