// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): the SDK settings, with the setters the bundled nsk ad SDK calls.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
    private String language = "en";
    private boolean autoPlayAdBreaks = true;
    private boolean debugMode;
    private int maxRedirects = 4;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean getAutoPlayAdBreaks() {
        return autoPlayAdBreaks;
    }

    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
        this.autoPlayAdBreaks = autoPlayAdBreaks;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public int getMaxRedirects() {
        return maxRedirects;
    }

    public void setMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
    }
}
