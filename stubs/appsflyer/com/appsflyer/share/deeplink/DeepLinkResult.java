// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): outcome of a deep link lookup.
package com.appsflyer.share.deeplink;

public final class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final Status status;
    private final DeepLink deepLink;

    public DeepLinkResult(Status status, DeepLink deepLink) {
        this.status = status;
        this.deepLink = deepLink;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
