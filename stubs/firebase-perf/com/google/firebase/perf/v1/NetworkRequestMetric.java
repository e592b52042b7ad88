// Stand-in for com.google.firebase:firebase-perf (not served by the registry): one traced network
// request.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
    private final String url;
    private final int httpResponseCode;

    public NetworkRequestMetric(String url, int httpResponseCode) {
        this.url = url;
        this.httpResponseCode = httpResponseCode;
    }

    public String getUrl() {
        return url;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }
}
