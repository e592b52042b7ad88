/*
 * Callable that sends one HTTP GET for a single address and returns that address's index paired
 * with the status code, so a caller can match each result to its input. Every failure collapses
 * into the code -1 instead of throwing.
 */
package nsk.ads.sdk.library.adsmanagment.ads.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Проба одного адреса: GET с {@code Range: bytes=0-0} и таймаутом 700 мс.
 * Возвращает {@code [index, code]}; при любой ошибке code равен {@code -1}.
 */
public final class UrlProbe implements Callable {
        public final int index;
        @Nullable
        public final String url;

        public UrlProbe(int index, @Nullable String url) {
                this.index = index;
                this.url = url;
        }

        @Override
        @NonNull
        public Object call() {
                int code;
                try {
                        // Derives a client from the shared configured one, keeping its settings,
                        // but with a 700 ms limit on the whole call; a slow server therefore ends
                        // in an exception and yields -1.
                        OkHttpClient client = NskConfigurator.getHttpClient().newBuilder().callTimeout(700L, TimeUnit.MILLISECONDS).build();
                        // The Range header asks for only the first byte; a null or malformed url
                        // makes url() throw, which is caught below.
                        Request request = new Request.Builder().url(url).header("Range", "bytes=0-0").build();
                        // try-with-resources closes the response so its connection is released
                        // after only the status is read.
                        try (Response response = client.newCall(request).execute()) {
                                code = response.code();
                        }
                } catch (Exception e) {
                        code = -1;
                }
                // For example, a probe with index 2 whose server answers 206 returns [2, 206]; on
                // a timeout it returns [2, -1].
                return new int[]{index, code};
        }
}
