// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): how a loaded ads manager plays, with the setters the bundled nsk ad SDK calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public final class AdsRenderingSettings {
    private List<String> mimeTypes;
    private int loadVideoTimeout = -1;
    private boolean enablePreloading;

    AdsRenderingSettings() {
    }

    public List<String> getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public int getLoadVideoTimeout() {
        return loadVideoTimeout;
    }

    public void setLoadVideoTimeout(int loadVideoTimeout) {
        this.loadVideoTimeout = loadVideoTimeout;
    }

    public boolean getEnablePreloading() {
        return enablePreloading;
    }

    public void setEnablePreloading(boolean enablePreloading) {
        this.enablePreloading = enablePreloading;
    }
}
